package com.lanvezo.xjconekey;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 本应用 res/layout 下的每个布局都能加载：其中的控件类都存在，属性、图片等资源都能找到
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue; // 支持库 AAR 的布局
            }
            count++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        assertTrue(count > 90);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
