// 替代 OpenCV Android SDK 的 org.opencv.android.Utils（它的实现是 Android 专用的本机代码）：
// 在 Java 里完成 Bitmap 与 Mat 的互转，Mat 为 RGBA 顺序（CV_8UC4），写回时接受 CV_8UC1/3/4。
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) Color.red(p);
            data[i * 4 + 1] = (byte) Color.green(p);
            data[i * 4 + 2] = (byte) Color.blue(p);
            data[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int cn = mat.channels();
        if (mat.rows() != h || mat.cols() != w || mat.depth() != CvType.CV_8U || (cn != 1 && cn != 3 && cn != 4)) {
            throw new CvException("matToBitmap: Mat " + mat + " does not fit Bitmap " + w + "x" + h);
        }
        byte[] data = new byte[w * h * cn];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r = data[i * cn] & 0xff;
            int g = cn == 1 ? r : data[i * cn + 1] & 0xff;
            int b = cn == 1 ? r : data[i * cn + 2] & 0xff;
            int a = cn == 4 ? data[i * cn + 3] & 0xff : 255;
            pixels[i] = Color.argb(a, r, g, b);
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
