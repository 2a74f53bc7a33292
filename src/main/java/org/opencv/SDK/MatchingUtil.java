/*
 * Wraps the pyramid template matchers for raw byte buffers and Android bitmaps. Each entry turns
 * both inputs into Mats, passes them to TemplateMatching or TemplateMatchingAll with normalized
 * correlation coefficient scoring, and stamps every returned result with the template's pixel
 * width and height. Null means rejected input or no result from the matcher.
 */
package org.opencv.SDK;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.FastResultBean;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class MatchingUtil {

    public static FastResultBean byByteBuffer(ByteBuffer sourceBuffer,ByteBuffer templateBuffer)
    {
        long start = System.currentTimeMillis();
        // Each buffer must hold at least 1080 rows by 1920 columns of 3-byte pixels; clone copies
        // the pixels so the Mat no longer points into the buffer.
        Mat source = new Mat(1080,1920, CvType.CV_8UC3, sourceBuffer).clone();
        Mat template = new Mat(1080,1920, CvType.CV_8UC3, templateBuffer).clone();
        FastResultBean res = TemplateMatching.fastTemplateMatching(source, template, Imgproc.TM_CCOEFF_NORMED,0.10f,0.20f, -1);
        if (res != null) {
            // Width and height come from the template, so callers get a box of template size at
            // the reported position.
            res.setWidth(template.cols());
            res.setHeight(template.rows());
            return res;
        }
        return  null;
    }


    /**
     *
     * @param sourceBitmap：扩大的区域BITMAP
     * @param templateBitmap：小范围图片
     */
    public static FastResultBean pyramidMatch(Bitmap sourceBitmap, Bitmap templateBitmap) {
        // Recycled bitmaps can no longer be read, so they are rejected like nulls and the method
        // returns null.
        if (sourceBitmap != null && templateBitmap != null && !sourceBitmap.isRecycled() && !templateBitmap.isRecycled()) {

            long start = System.currentTimeMillis();
            Mat source = new Mat();
            // bitmapToMat produces a four-channel RGBA Mat, so source and template share the same
            // layout.
            Utils.bitmapToMat(sourceBitmap,source);

            Mat template = new Mat();
            Utils.bitmapToMat(templateBitmap,template);

            FastResultBean res = TemplateMatching.fastTemplateMatching(source, template, Imgproc.TM_CCOEFF_NORMED, 0.1f, 0.20f, -1);
            if (res != null) {
                res.setWidth(template.cols());
                res.setHeight(template.rows());
                return res;
            }
        }
        return  null;
    }

    private static void recycle(Bitmap bitmap){
        if (bitmap!=null)
        {
            // After recycle the bitmap's pixels are freed and it can no longer be drawn or read.
            bitmap.recycle();
        }
    }

    private static Bitmap getBitmap(String path2){

        BitmapFactory.decodeFile(path2);
        // decodeFile returns null when the file cannot be decoded, and that null is passed on.
        Bitmap bitmap = BitmapFactory.decodeFile(path2);
        return bitmap;
    }


    public static List<FastResultBean> pyramidMatchAll(Bitmap sourceBitmap, Bitmap templateBitmap, int minScore, int maxCount) {
        if (sourceBitmap != null && templateBitmap != null && !sourceBitmap.isRecycled() && !templateBitmap.isRecycled()) {
            long start = System.currentTimeMillis();
            Mat source = new Mat();
            Utils.bitmapToMat(sourceBitmap,source);

            Mat template = new Mat();
            Utils.bitmapToMat(templateBitmap,template);

            // minScore and maxCount go straight to the matcher; its list comes back as is, empty
            // included, after each entry gets the template size.
            List<FastResultBean> res = TemplateMatchingAll.fastTemplateMatchingAll(source, template, Imgproc.TM_CCOEFF_NORMED,minScore,maxCount);
            if (res != null && res.size()>0) {
                for (FastResultBean item:res)
                {
                    item.setWidth(template.cols());
                    item.setHeight(template.rows());
                }
            }
            return res;
        }
        return  null;
    }
}
