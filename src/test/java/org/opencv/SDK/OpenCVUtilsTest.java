package org.opencv.SDK;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.FastResultBean;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenCVUtilsTest {

    @Test
    public void findOneTargetFindsTheCutOutPiece() {
        Bitmap screen = screen(7);
        Bitmap template = Bitmap.createBitmap(screen, 236, 148, 80, 64);

        FastResultBean result = OpenCVUtils.findOneTarget(screen, template);

        assertNotNull(result);
        assertEquals(236, result.getX());
        assertEquals(148, result.getY());
        assertEquals(80, result.getWidth());
        assertEquals(64, result.getHeight());
        assertTrue(result.getLikeNum() >= 90);
    }

    //全部点击：屏幕上没有这张图时，一处也不报
    @Test
    public void findAllTargetReportsNothingWithoutTheTarget() {
        Bitmap template = Bitmap.createBitmap(screen(8), 236, 148, 80, 64);
        List<FastResultBean> found = new ArrayList<>();
        assertTrue(OpenCVUtils.findAllTarget(screen(7), template, 90, (flag, bean) -> found.add(bean)).isEmpty());
        assertTrue(found.isEmpty());
    }

    //随机色块拼成的 "屏幕"
    private static Bitmap screen(int seed) {
        nu.pattern.OpenCV.loadLocally();
        int w = 400, h = 300;
        Random random = new Random(seed);
        int[] blocks = new int[(w / 10) * (h / 10)];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = blocks[(y / 10) * (w / 10) + x / 10];
            }
        }
        Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        screen.setPixels(pixels, 0, w, 0, 0, w, h);
        return screen;
    }
}
