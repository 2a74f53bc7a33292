package com.youyi.yyscreencutlibrary.SDK;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYScreenCutSDKTest {

    @Test
    public void hasColorFindsOnlyAColorThatIsInTheImage() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(33, 21, Color.rgb(0x12, 0xAB, 0x34));
        assertTrue(YYScreenCutSDK.hasColor(bitmap, "12AB34"));
        assertTrue(YYScreenCutSDK.hasColor(bitmap, "#12ab34"));
        assertFalse(YYScreenCutSDK.hasColor(bitmap, "12AB35"));
    }
}
