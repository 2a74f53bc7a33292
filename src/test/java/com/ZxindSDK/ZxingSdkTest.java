package com.ZxindSDK;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingSdkTest {

    @Test
    public void qrCodeWithLogoReadsBackToTheSameText() {
        Bitmap logo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        String text = "{\"autoName\":\"一键直达\",\"userID\":\"12345\"}";
        Bitmap qr = ZxingSdk.createQRCode(text, 500, logo);
        assertEquals(500, qr.getWidth());
        assertEquals(Color.RED, qr.getPixel(250, 250));//logo在正中
        assertEquals(text, ZxingSdk.decode(qr));
        assertEquals("", ZxingSdk.decode(logo));
    }
}
