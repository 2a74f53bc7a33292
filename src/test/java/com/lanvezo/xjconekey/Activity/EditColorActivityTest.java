package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Adapter.ColorAdapter;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.View.MiaoView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditColorActivityTest {

    //本测试的 MyApp 不再接收后面测试的事件
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    //取色：左半红、右半蓝、比屏幕高的图片；准星盖在图片上，方向键与相册按钮点得到；方向键移动准星，显示准星处颜色的十六进制，确定后交给 ColorAdapter.mOnResultColor
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void arrowsMoveTheCrosshairAndTheHexIsReturned() throws Exception {
        MyApp.getInstance().init();
        //图片与取色区同宽（缩放比例为1）
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        BufferedImage image = new BufferedImage(width, 2000, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < 2000; y++) {
                image.setRGB(x, y, x < width / 2 ? 0xFF0800 : 0x1234AB);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "color.png");
        ImageIO.write(image, "png", file);
        final List<String> results = new ArrayList<>();
        ColorAdapter.mOnResultColor = results::add;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditColorActivity.class).putExtra("imgPath", file.getAbsolutePath());
        EditColorActivity activity = Robolectric.buildActivity(EditColorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        MiaoView miao = activity.findViewById(R.id.id_miao);
        EditText edit = activity.findViewById(R.id.id_edit);
        View menu = activity.findViewById(R.id.yy_title_menu_text);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请拖动选择颜色！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(results.isEmpty());

        assertEquals(width, miao.getWidth());
        View img = activity.findViewById(R.id.id_img);
        assertEquals(img.getParent(), miao.getParent());
        assertEquals(img.getHeight(), miao.getHeight());
        assertTappable(miao, activity.findViewById(R.id.id_left), activity.findViewById(R.id.id_up), activity.findViewById(R.id.id_right),
                activity.findViewById(R.id.id_down), activity.findViewById(R.id.id_chose_photo));
        int startX = miao.getCententX();
        assertEquals(width / 2, startX);
        press(activity.findViewById(R.id.id_right));
        assertEquals(startX + 2, miao.getCententX());
        assertEquals("1234AB", edit.getText().toString());
        press(activity.findViewById(R.id.id_left));
        press(activity.findViewById(R.id.id_left));
        assertEquals(startX - 2, miao.getCententX());
        assertEquals("FF0800", edit.getText().toString());

        menu.performClick();
        assertEquals(1, results.size());
        assertEquals("FF0800", results.get(0));
        assertTrue(activity.isFinishing());
        ColorAdapter.mOnResultColor = null;
    }

    private static void press(View arrow) {
        long now = SystemClock.uptimeMillis();
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
