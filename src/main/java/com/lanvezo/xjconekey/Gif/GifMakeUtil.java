package com.lanvezo.xjconekey.Gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.ShowImgBean;
import com.lanvezo.xjconekey.Util.BackgroundExecutor;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GifMakeUtil {
    // 多张图片制作Gif
    public static void choseGif(final Context context){
        // Nothing happens when storage permission is denied; the picker opens only once it is
        // granted.
        YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
            @Override
            public void result(boolean isGranted, String msg) {
                if(isGranted){
                    YYChoseSDK.getInstance(context).chosePic(false, 30, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isSource) {
                            // Paths are kept in the order the picker returns them, and that order
                            // becomes the frame order of the GIF.
                            final List<String> imgList = new ArrayList<>();
                            for(Photo item : photos){
                                imgList.add(item.path);
                            }
                            ToastUtil.warning("Gif图片合成中，请稍候……");
                                // Decoding, scaling and encoding run on BackgroundExecutor, so the
                                // picker callback returns at once while the GIF is built.
                                BackgroundExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            LogUtil.d("GifMakeUtil","开始合成");
                                            // Each frame is shown for 1000 ms, and every frame is
                                            // scaled to 1000 px wide.
                                            String path = createGif(TimeUtils.createID(), imgList, 1000, 1000);
                                            LogUtil.d("GifMakeUtil","合成结束：" + path);
                                            // The path is posted from the background thread, so
                                            // subscribers receive it on whatever thread mode they
                                            // declare.
                                            EventBus.getDefault().post(new ShowImgBean(true, path));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }
    /**
     * Encodes every path in imgList as one frame, in list order, into memory, then writes the
     * bytes to gifName.gif in the app files directory and returns its absolute path. quality is
     * used as the target frame width, not as an encoder setting.
     */
    private static String createGif(String gifName, List<String> imgList, int delay, int quality) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AnimatedGifEncoder localAnimatedGifEncoder = new AnimatedGifEncoder();
        localAnimatedGifEncoder.start(bos);
        localAnimatedGifEncoder.setRepeat(0);
        localAnimatedGifEncoder.setDelay(delay);
        if (imgList.size() > 0) {
            int maxWidth = 0;
            int maxHeight = 0;
            // A bounds-only decode reads sizes without allocating pixels, so the largest width and
            // height across all images are known before any bitmap is built.
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            for(int i = 0 ;i < imgList.size() ;i++){
                BitmapFactory.decodeFile(imgList.get(i), boundsOptions);
                maxWidth = Math.max(maxWidth, boundsOptions.outWidth);
                maxHeight = Math.max(maxHeight, boundsOptions.outHeight);
            }
            // Each frame is centred on a white canvas of the largest size, so all frames match.
            // For example, 800x600 and 600x900 inputs both become 800x900. Each bitmap is recycled
            // as soon as the next stage has its own copy.
            for(String imgPath : imgList){
                Bitmap source = BitmapFactory.decodeFile(imgPath);
                Bitmap item = createNewBitmap(source, maxWidth, maxHeight);
                source.recycle();
                Bitmap frame = resizeImage(item,quality);
                // createBitmap can hand back the same instance when the scale is 1, so recycling
                // it then would destroy the frame before it is encoded.
                if (frame != item) {
                    item.recycle();
                }
                localAnimatedGifEncoder.addFrame(frame);
                frame.recycle();
            }

        }
        // finish writes the GIF trailer, so it must run before the buffer is copied to the file.
        localAnimatedGifEncoder.finish();

        File file = new File(MyApp.getContext().getFilesDir(), gifName + ".gif");
        if(!file.exists()){
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // An existing file with the same name is truncated and overwritten.
        FileOutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
        bos.writeTo(outputStream);
        bos.flush();
        outputStream.flush();
        bos.close();
        outputStream.close();
        return file.getAbsolutePath();
    }

    /**
     * Returns a new width x height ARGB_8888 bitmap filled white with source drawn centred. source
     * is left for the caller to recycle. Placing 600x400 on 1000x1000 draws it at (200,300). A
     * larger source gets negative offsets and is cropped on both sides.
     */
    public static Bitmap createNewBitmap(Bitmap source, int width, int height) {
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        int offx = (width - source.getWidth()) / 2;
        int offy = (height - source.getHeight()) / 2;
        Rect dstRect = new Rect(0, 0, width, height);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        canvas.drawRect(dstRect, mPaint);
        canvas.drawBitmap(source, offx, offy, null);
        return target;
    }
    /**
     * Scales uniformly so the width becomes w, and the height keeps the aspect ratio. For example,
     * 800x900 with w=1000 gives a scale of 1.25 and a 1000x1125 result.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w) {
        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height,
                matrix, true);
        return newbm;
    }
}
