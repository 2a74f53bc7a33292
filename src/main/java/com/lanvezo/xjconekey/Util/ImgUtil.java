package com.lanvezo.xjconekey.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：Base64 与 Bitmap 互转、保存、缩放、View 截图
 */
public class ImgUtil {

    public static Bitmap stringToBitMap(String string) {
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        return save(bitmap, name + ".jpg", Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmpToAPPFilePng(Bitmap bitmap, String name) {
        return save(bitmap, name + ".png", Bitmap.CompressFormat.PNG);
    }

    private static String save(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        File file = new File(FileUtils.getAPPDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把 View 画成图片（未布局过的先按内容测量）
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 按比例缩放
     */
    public static Bitmap zoomImg(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按宽度等比缩放
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        return zoomImg(bitmap, (float) width / bitmap.getWidth());
    }

    /**
     * 显示自动化图标：无图标用默认图标
     */
    public static void setAutoIcon(ImageView imageView, String iconStr) {
        if (TextUtils.isEmpty(iconStr)) {
            Glide.with(MyApp.getContext()).load(R.drawable.icon_small).into(imageView);
        } else {
            Glide.with(MyApp.getContext()).load(stringToBitMap(iconStr)).into(imageView);
        }
    }

    /**
     * 通知系统媒体库扫描新图片
     */
    public static void noticSystem(String imgPath) {
        MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{imgPath}, null, null);
    }
}
