package com.lanvezo.xjconekey.FloatView;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.Basic.BindAction.BindFragmentFloatBallTest;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.TestStatics;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.syvolin.intentsdklibrary.ClickViewBean;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.ImgSDK.TrackLibActivity;
import org.opencv.ImgSDK.TrackSDK;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static com.lanvezo.xjconekey.UiTestUtil.accessibilityOn;
import static com.lanvezo.xjconekey.UiTestUtil.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 绑定页“跟踪点击”开关显示图标；点图标确认后 TrackSDK 打开 TrackLibActivity 申请录屏（设备的回答到此为止，
 * Robolectric 没有真的录屏）；之后测试把一帧含目标图的“屏幕”交给 TrackSDK.imageReader，每秒的查找在目标中心点击
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatEnumTrackImageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ClickViewBean> clicks = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(ClickViewBean bean) {
        clicks.add(bean);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().post(new DoAutoBean(104, null));
        EventBus.getDefault().unregister(this);
        FloatEnum.hide(FloatEnum.TrackImgNormal);
        FloatEnum.hide(FloatEnum.TrackImgPlus);
        if (TrackSDK.imageReader != null) {
            TrackSDK.imageReader.close();
            TrackSDK.imageReader = null;
        }
    }

    @Test
    public void theTargetFoundOnScreenIsClickedAtItsCentre() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ShadowSettings.setCanDrawOverlays(true);
        Accessibility service = accessibilityOn();
        Bitmap target = target();
        DataUtil.setTrackImgString(app, "trackNormal", ImgUtil.bitmapToString(target));

        View icon = tapIcon(R.id.id_tool_track_switch, FloatEnum.TrackImgNormal);
        assertTrue(icon.isAttachedToWindow());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(icon.isAttachedToWindow());

        //TrackSDK.startRecording 打开 TrackLibActivity，它申请录屏
        Intent track = shadowOf(app).getNextStartedActivity();
        assertEquals(TrackLibActivity.class.getName(), track.getComponent().getClassName());
        TrackLibActivity trackActivity = Robolectric.buildActivity(TrackLibActivity.class, track).setup().get();
        Intent capture = shadowOf(trackActivity).getNextStartedActivityForResult().intent;
        MediaProjectionManager projection = (MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        assertTrue(capture.filterEquals(projection.createScreenCaptureIntent()));

        //设备的回答：录屏开始，屏幕上 (200,300) 处有目标图
        ImageReader reader = ImageReader.newInstance(400, 600, PixelFormat.RGBA_8888, 3);
        Canvas screen = reader.getSurface().lockHardwareCanvas();
        screen.drawColor(Color.LTGRAY);
        screen.drawBitmap(target, 200, 300, null);
        reader.getSurface().unlockCanvasAndPost(screen);
        TrackSDK.imageReader = reader;
        EventBus.getDefault().register(this);
        TrackSDK.mOnStrartRecordListener.result(true, "");

        for (int i = 0; i < 50 && clicks.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(clicks.isEmpty());
        assertEquals(220, clicks.get(0).getX(), 3);
        assertEquals(320, clicks.get(0).getY(), 3);
        assertFalse(shadowOf(service).getGesturesDispatched().isEmpty());
    }

    //加强版：点图标弹出的确认框里，三张图各有一行延时，点一行改它的延时
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void plusDialogRowsEditTheirDelays() throws Exception {
        MyApp.getInstance().init();
        TestStatics.reset();
        ShadowSettings.setCanDrawOverlays(true);
        tapIcon(R.id.id_tool_track_switch_plus, FloatEnum.TrackImgPlus);
        Dialog plus = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertTappable(plus.findViewById(R.id.id_time_layout01), plus.findViewById(R.id.id_time_layout02), plus.findViewById(R.id.id_time_layout03));

        plus.findViewById(R.id.id_time_layout01).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editText)).setText("300");
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("300ms", ((TextView) plus.findViewById(R.id.id_time01)).getText().toString());
        assertEquals(300, DataUtil.getTrackPlusTime01(app));
    }

    //绑定页打开 switchId 这个开关，点它显示的悬浮图标 floatEnum；返回图标
    private static View tapIcon(int switchId, FloatEnum floatEnum) {
        BindFragmentFloatBallTest.Host host = Robolectric.setupActivity(BindFragmentFloatBallTest.Host.class);
        BindFragmentFloatBallTest.floatTab(host).findViewById(switchId).performClick();
        ShadowLooper.idleMainLooper();
        View icon = (View) YYFloatViewSDK.getInstance().getView(floatEnum.toString()).getParent();
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        return icon;
    }

    //有纹理的 40x40 目标图
    public static Bitmap target() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawColor(Color.BLUE);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(0, 0, 20, 20, paint);
        paint.setColor(Color.RED);
        canvas.drawCircle(28, 28, 8, paint);
        return bitmap;
    }
}
