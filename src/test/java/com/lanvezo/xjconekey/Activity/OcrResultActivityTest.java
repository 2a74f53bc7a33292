package com.lanvezo.xjconekey.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OcrResultActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    //OCR 结果页：显示 DataUtil.OCRResult，标题栏菜单把（改过的）文字复制到剪切板
    @Test
    public void showsTheOcrTextAndCopiesItFromTheMenu() {
        MyApp.getInstance().init();
        DataUtil.OCRResult = "第一行\n第二行";
        OcrResultActivity activity = Robolectric.buildActivity(OcrResultActivity.class).setup().get();
        EditText result = (EditText) activity.findViewById(R.id.id_result);
        assertEquals("第一行\n第二行", result.getText().toString());

        result.setText("  第一行  ");
        TextView menu = (TextView) activity.findViewById(R.id.yy_title_menu_text);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        ShadowLooper.idleMainLooper();

        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一行", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
