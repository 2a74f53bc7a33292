package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图、拍照：通过系统相册/相机，图片复制到APP缓存目录后以文件路径返回（原图）
 */
public class YYChoseSDK {
    private final Context mContext;

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    /**
     * 拍一张照片（需先有相机权限）
     */
    public void camera(final OnSelectListener onSelectListener) {
        final File file = new File(getDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        YYResultActivity.start(mContext, intent, null, null, new YYResultActivity.OnResultListener() {
            @Override
            public void result(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(file.getAbsolutePath()));
                    onSelectListener.onResult(photos, true);
                } else {
                    onSelectListener.onCancel();
                }
            }
        });
    }

    /**
     * 从相册选图
     *
     * @param showCamera 系统相册不带拍照入口，此项不起作用
     * @param maxCount   最多选几张
     */
    public void chosePic(boolean showCamera, final int maxCount, final OnSelectListener onSelectListener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        YYResultActivity.start(mContext, intent, null, null, new YYResultActivity.OnResultListener() {
            @Override
            public void result(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    onSelectListener.onCancel();
                    return;
                }
                final List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                new Thread() {
                    @Override
                    public void run() {
                        final ArrayList<Photo> photos = new ArrayList<>();
                        for (Uri uri : uris) {
                            String path = copyToFile(uri);
                            if (path != null) {
                                photos.add(new Photo(path));
                            }
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (photos.isEmpty()) {
                                    onSelectListener.onCancel();
                                } else {
                                    onSelectListener.onResult(photos, true);
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }

    private File getDir() {
        File dir = new File(mContext.getCacheDir(), "yychose");
        dir.mkdirs();
        return dir;
    }

    //把相册里的图片复制成APP自己的文件
    private String copyToFile(Uri uri) {
        File file = new File(getDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginal);

        void onCancel();
    }
}
