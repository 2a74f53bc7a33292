package com.lanvezo.xjconekey.Gif;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimatedGifEncoderTest {

    @Test
    public void twoBitmapsDecodeAsTwoFramesWithTheirColours() throws Exception {
        Bitmap[] frames = {frame(1), frame(2)};
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(bos);
        encoder.setRepeat(0);
        encoder.setDelay(1000);
        for (Bitmap f : frames) {
            encoder.addFrame(f);
        }
        encoder.finish();

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(bos.toByteArray())));
        assertEquals(2, reader.getNumImages(true));
        for (int i = 0; i < 2; i++) {
            BufferedImage img = reader.read(i);
            for (int y = 0; y < 90; y++) {
                for (int x = 0; x < 120; x++) {
                    assertEquals(frames[i].getPixel(x, y) & 0xFFFFFF, img.getRGB(x, y) & 0xFFFFFF);
                }
            }
        }
    }

    /** 120x90，200 种颜色随机铺满（足以让 LZW 表写满并清表） */
    private static Bitmap frame(long seed) {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 120; x++) {
                int c = random.nextInt(200);
                bitmap.setPixel(x, y, Color.rgb(c % 8 * 32, c / 8 % 5 * 60, c / 40 * 50));
            }
        }
        return bitmap;
    }
}
