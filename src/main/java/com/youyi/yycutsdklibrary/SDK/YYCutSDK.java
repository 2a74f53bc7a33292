package com.youyi.yycutsdklibrary.SDK;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片裁剪：按形状从图片正中裁出（正方形），可另存为PNG文件
 */
public class YYCutSDK {
    private static final int MAX_SIZE = 1080;
    private final Activity mActivity;

    public static YYCutSDK getInstance(Activity activity) {
        return new YYCutSDK(activity);
    }

    private YYCutSDK(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param imgPath  原图路径
     * @param saveFile 是否把结果另存为文件（路径在回调里返回）
     */
    public void cut(String imgPath, boolean saveFile, CutShape cutShape, OnYYCutListener onYYCutListener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(imgPath, options);
        if (src == null) {
            onYYCutListener.result(false, "", null);
            return;
        }
        Bitmap bitmap = src;
        switch (cutShape) {
            case Squar:
                int size = Math.min(src.getWidth(), src.getHeight());
                bitmap = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
                break;
        }
        String path = "";
        if (saveFile) {
            File dir = new File(mActivity.getCacheDir(), "yycut");
            dir.mkdirs();
            File file = new File(dir, "CUT_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                onYYCutListener.result(false, "", bitmap);
                return;
            }
        }
        onYYCutListener.result(true, path, bitmap);
    }

    public enum CutShape {
        Squar
    }

    public interface OnYYCutListener {
        void result(boolean isSuccess, String path, Bitmap bitmap);
    }
}
