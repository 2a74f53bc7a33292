package com.ZxindSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yypermissionlibrary.SDK.YYResultActivity;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码：生成（可带中间的logo），以及用系统相机拍照后识别
 */
public class ZxingSdk {
    private static final int MAX_DECODE_SIZE = 1280;
    private final Context mContext;

    public static ZxingSdk getInstance(Context context) {
        return new ZxingSdk(context);
    }

    private ZxingSdk(Context context) {
        mContext = context;
    }

    /**
     * 生成二维码图片，logo放在正中（可为null）
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用系统相机拍下二维码并识别，识别不出时回调空字符串
     *
     * @param showTip 扫码界面的选项，系统相机没有此设置，不起作用
     */
    public void startScan(boolean showTip, final OnZxingResultListener onZxingResultListener) {
        YYPerUtils.cameraThree(mContext, "相机权限申请目的：\n用于拍照扫描识别二维码", new OnPerListener() {
            @Override
            public void result(boolean isGranted, String msg) {
                if (!isGranted) {
                    onZxingResultListener.result("");
                    return;
                }
                File dir = new File(mContext.getCacheDir(), "yyzxing");
                dir.mkdirs();
                final File file = new File(dir, "scan.jpg");
                file.delete();
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                YYResultActivity.start(mContext, intent, null, null, new YYResultActivity.OnResultListener() {
                    @Override
                    public void result(int resultCode, Intent data) {
                        String text = "";
                        if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                            text = decode(decodeFile(file.getAbsolutePath()));
                        }
                        onZxingResultListener.result(text);
                    }
                });
            }
        });
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 识别图片中的二维码/条码，识别不出返回空字符串
     */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            return "";
        }
    }

    public interface OnZxingResultListener {
        void result(String text);
    }
}
