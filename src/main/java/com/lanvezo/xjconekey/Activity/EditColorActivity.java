/*
 * Lets the user pick a color by moving a marker over an image. The image path comes in as an
 * intent extra. It is shown through Glide and also decoded into a bitmap, which is scaled to the
 * size the MiaoView reports. When the MiaoView reports a location, the pixel there is read, shown
 * as hex in the edit field and painted as a swatch background. Four arrow buttons move the marker
 * repeatedly while held. The menu button passes the uppercase hex to the static callback on
 * ColorAdapter, and back passes an empty string. Picking another image rebuilds the sampling
 * bitmap at the last reported size.
 */
package com.lanvezo.xjconekey.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvezo.xjconekey.Adapter.ColorAdapter;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.View.MiaoView;
import com.syvolin.intentsdklibrary.Utils.ImageUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

public class EditColorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used to match the image picker's answer in onActivityResult.
     */
    private int REQUEST_CHOSE = 1001;
    TitleBarView mIdTitleBar;
    ImageView mIdImg;
    MiaoView mIdMiao;
    RelativeLayout mIdImgLayout;
    EditText mIdEdit;
    View mIdViewBg;
    ImageView mIdLeft;
    ImageView mIdUp;
    ImageView mIdRight;
    ImageView mIdDown;
    private String mImgPath;
    private Intent mIntent;
    /**
     * Bitmap that colors are sampled from; it stays null until the size listener fires with a
     * nonzero width, and location callbacks are ignored until then.
     */
    private Bitmap mBitmapColor;
    /**
     * Last width and height reported by the MiaoView; onActivityResult reuses them to scale a
     * newly picked image, and they stay zero if no size has arrived yet.
     */
    private int mNowWidth;
    private int mNowHeight;
    /**
     * Task and timer for the current press; each press stops the previous pair first, so at most
     * one pair is live.
     */
    private TimerTask mTask;
    private Timer mTimer;
    ImageView mIdChosePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_color);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back still answers the waiting callback, with an empty string, before closing.
                if (ColorAdapter.mOnResultColor != null) {
                    ColorAdapter.mOnResultColor.result("");
                }

                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                String result = mIdEdit.getText().toString();
                // An empty field means no location has been sampled yet, so nothing is returned
                // and the screen stays open.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.warning("请拖动选择颜色！");
                    return;
                }
                if (ColorAdapter.mOnResultColor != null) {
                    ColorAdapter.mOnResultColor.result(result.toUpperCase());
                }

                finish();

            }

        });

        // Read here because onResume, which runs next, loads the image from this path.
        mImgPath = getIntent().getStringExtra("imgPath");

        setTouch(mIdLeft, "left", mIdMiao);
        setTouch(mIdRight, "right", mIdMiao);
        setTouch(mIdUp, "up", mIdMiao);
        setTouch(mIdDown, "down", mIdMiao);


    }

    @Override
    public void onResume() {
        super.onResume();
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter();
        // Memory and disk caching are both off, so each resume reloads the file at this path.
        Glide.with(this).load(mImgPath).apply(options).into(mIdImg);


        // Decoded separately at full size for pixel sampling; the Glide load above is only for
        // display.
        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);


        mIdMiao.setOnSizeListener(new MiaoView.onSizeListener() {
            @Override
            public void result(int w, int h) {
                // A zero width is skipped, leaving any earlier sampling bitmap in place.
                if (w != 0) {
                    mNowWidth = w;
                    mNowHeight = h;
                    mBitmapColor = zoomImg(bitmap, mNowWidth, mNowHeight);


                }
            }
        });

        mIdMiao.setOnLocationListener(new MiaoView.onLocationListener() {
            @Override
            public void result(int w, int h) {
                if (mBitmapColor != null) {
                    // w and h are passed to getColor as x and y in the scaled bitmap's pixel
                    // space.
                    String color = getColor(mBitmapColor, w, h).toUpperCase();
                    mIdEdit.setText(color);
                    // getColor yields six hex digits, so adding "#" gives a #RRGGBB string that
                    // Color.parseColor accepts.
                    mIdViewBg.setBackgroundColor(Color.parseColor("#" + color));
                }
            }
        });
    }


    /**
     * Scales both axes by newWidth divided by the source width, which keeps the aspect ratio;
     * newHeight is not used. For example, a 1000x800 image with newWidth 500 gives a scale of 0.5
     * and a 500x400 result.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {//按指定宽度等比缩放
        // 获得图片的宽高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        float scale = (newWidth / width);
        matrix.postScale(scale, scale);
        // 得到新的图片

        return Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Clamps x and y into the bitmap, reads that pixel and formats its red, green and blue as six
     * uppercase hex digits, dropping alpha; a null bitmap returns the fixed default "FF0000".
     */
    private String getColor(Bitmap bitmap, int x, int y) {
        String result = "FF0000";
        if (bitmap != null) {
            int mWidth = bitmap.getHeight();
            int mHeight = bitmap.getWidth();
            // x is clamped against mHeight, which holds the bitmap width, and y against mWidth,
            // which holds the height; with width 500, x = 620 becomes 499 and x = -3 becomes 0.
            if (x <= 0) x = 0;
            if (x >= mHeight) x = mHeight - 1;
            if (y <= 0) y = 0;
            if (y >= mWidth) y = mWidth - 1;
            int pixel = bitmap.getPixel(x, y);
            //得到rgb
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            String r = Integer.toHexString(red);
            String g = Integer.toHexString(green);
            String b = Integer.toHexString(blue);
            // Integer.toHexString gives a single digit below 16, so 10 gives "a", which is padded
            // to "0a" to keep six characters in all.
            if (r.length() == 1) r = 0 + r;
            if (g.length() == 1) g = 0 + g;
            if (b.length() == 1) b = 0 + b;
            result = r + g + b;
            return result.toUpperCase();
        }

        return result;
    }

    /**
     * While the view is pressed, pointView.change(flag) runs once at ACTION_DOWN and then every 20
     * ms from a Timer until ACTION_UP.
     */
    private void setTouch(View view, final String flag, final MiaoView pointView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pointView.change(flag);
                        // Stops any timer left from an earlier press so that two never drive the
                        // marker at once.
                        stopTimer();
                        mTimer = new Timer();
                        mTask = new TimerTask() {
                            @Override
                            public void run() {
                                // java.util.Timer runs this on its own background thread, not the
                                // UI thread.
                                pointView.change(flag);
                            }
                        };
                        mTimer.schedule(mTask, 20, 20);
                        break;
                    case MotionEvent.ACTION_UP:
                        stopTimer();
                        break;
                }
                // Returning true claims the whole gesture, which is what delivers the later
                // ACTION_UP to this listener.
                return true;
            }
        });

    }

    /**
     * Cancels and clears the task and the timer; it does nothing when neither is set.
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current image and sampling bitmap as they were.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        try {


            if (requestCode == REQUEST_CHOSE) {
                try {
                    // Turns the returned content URI into a file path; an empty result skips the
                    // reload.
                    mImgPath = ImageUtil.getImageAbsolutePath(this, data.getData());
                    if (!TextUtils.isEmpty(mImgPath)) {

                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .fitCenter();
                        Glide.with(this).load(mImgPath).apply(options).into(mIdImg);


                        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
                        // Uses the size the MiaoView last reported, so the new sampling bitmap is
                        // scaled the same way as the one built in onResume.
                        mBitmapColor = zoomImg(bitmap, mNowWidth, mNowHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdMiao = (MiaoView) findViewById(R.id.id_miao);
        mIdImgLayout = (RelativeLayout) findViewById(R.id.id_img_layout);
        mIdEdit = (EditText) findViewById(R.id.id_edit);
        mIdViewBg = (View) findViewById(R.id.id_view_bg);
        mIdLeft = (ImageView) findViewById(R.id.id_left);
        mIdUp = (ImageView) findViewById(R.id.id_up);
        mIdRight = (ImageView) findViewById(R.id.id_right);
        mIdDown = (ImageView) findViewById(R.id.id_down);

        mIdChosePhoto = (ImageView) findViewById(R.id.id_chose_photo);
        // Only the photo button goes through onClick; the arrow buttons use the touch listeners
        // set in onCreate.
        mIdChosePhoto.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chose_photo:
                // The chosen image comes back in onActivityResult under REQUEST_CHOSE.
                mIntent = new Intent(Intent.ACTION_GET_CONTENT);
                mIntent.setType("image/*");    //选择图片
                startActivityForResult(mIntent, REQUEST_CHOSE);
                break;
        }
    }
}
