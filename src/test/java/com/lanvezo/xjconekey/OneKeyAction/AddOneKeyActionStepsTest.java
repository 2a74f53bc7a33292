package com.lanvezo.xjconekey.OneKeyAction;

import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lanvezo.xjconekey.Adapter.UserChoseAdapter;
import com.lanvezo.xjconekey.Activity.MainActivity;
import com.lanvezo.xjconekey.FloatView.FloatEnum;
import com.lanvezo.xjconekey.FloatView.FloatEnumTrackImageTest;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import static com.lanvezo.xjconekey.UiTestUtil.accessibilityOn;
import static com.lanvezo.xjconekey.UiTestUtil.clickItem;
import static com.lanvezo.xjconekey.UiTestUtil.row;
import static com.lanvezo.xjconekey.UiTestUtil.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 编辑页的步骤表单：循环、条件、Switch 在表单里添加要执行的动作，条件循环满足条件时循环，找图要填相似度，拖动图片要填目标坐标，
 * 点击坐标从瞄准图标的中心开始；
 * 只用编辑页自己的界面做好，再从首页运行
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddOneKeyActionStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AddOneKeyActionActivity mEditor;

    @Before
    public void setUp() throws Exception {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        startApp();
        DataUtil.setFisrtData(app, false);
        ShadowSettings.setCanDrawOverlays(true);
        mEditor = Robolectric.buildActivity(AddOneKeyActionActivity.class, new Intent(app, AddOneKeyActionActivity.class)).setup().get();
        mEditor.findViewById(R.id.id_add_action).performClick();//显示瞄准图标并打开动作列表
    }

    @After
    public void tearDown() throws Exception {
        SDK.isRunning = false;
        FloatEnum.hide(FloatEnum.actionView);
        screen(null);
    }

    @Test
    public void loopRepeatsTheStepsAddedInItsForm() throws Exception {
        Dialog loop = form("循环");
        set(loop, "重复次数(-1为无限)", "3");
        addLog(loop, "执行的动作", "到家");
        save(loop);
        assertEquals(3, Collections.frequency(run(), "到家"));

        //再次编辑这一步，表单里是保存的动作
        row(mEditor.findViewById(R.id.id_action_listview), 0).performClick();
        clickItem("编辑属性");
        RecyclerView steps = (RecyclerView) after(ShadowDialog.getLatestDialog(), "执行的动作", 1);
        assertEquals(1, steps.getAdapter().getItemCount());
    }

    //表单的动作列表拖动排序后，点一行的删除，删掉的是这一行显示的那一步
    @Test
    public void deleteAfterADragRemovesTheStepOnThatRow() throws Exception {
        Dialog loop = form("循环");
        set(loop, "重复次数(-1为无限)", "1");
        addLog(loop, "执行的动作", "一");
        addLog(loop, "执行的动作", "二");
        SwipeMenuRecyclerView steps = (SwipeMenuRecyclerView) after(loop, "执行的动作", 1);
        View first = row(steps, 0);
        ((UserChoseAdapter) steps.getOriginAdapter()).sortData(0, 1);//拖动：“一”移到“二”之后
        first.findViewById(R.id.id_del).performClick();
        save(loop);
        assertRuns("二", "一");
    }

    @Test
    public void conditionRunsTheThenOrTheElseSteps() throws Exception {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "va", "a", "int", "1", "t", ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vb", "b", "int", "1", "t", ""));
        Dialog condition = form("条件判断");
        compare(condition, "a", "=", "b");
        addLog(condition, "执行的动作", "则");
        addLog(condition, "否则执行的动作", "否则");
        save(condition);
        assertRuns("则", "否则");

        VibraryBean a = VibraryBeanSqlUtil.getInstance().searchByID("va");
        a.setVibraryValue("2");
        VibraryBeanSqlUtil.getInstance().add(a);
        assertRuns("否则", "则");
    }

    @Test
    public void switchRunsTheStepWhoseCaseMatches() throws Exception {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "va", "a", "int", "2", "t", ""));
        Dialog choose = form("Switch");
        set(choose, "变量名称", "a");
        addLog(choose, "执行的动作", "一");
        addLog(choose, "执行的动作", "二");
        RecyclerView cases = (RecyclerView) after(choose, "执行的动作", 1);
        for (int i = 0; i < 2; i++) {
            row(cases, i).findViewById(R.id.id_case_edit).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.editText)).setText(String.valueOf(i + 1));
            edit.findViewById(R.id.tv_sure).performClick();
        }
        save(choose);
        assertRuns("二", "一");
    }

    //截取目标图后不改相似度：屏幕上没有目标时走“否则”
    @Test
    public void imageConditionWithTheDefaultSimilarityTakesElseWithoutTheTarget() throws Exception {
        screen(frameWithTarget());
        Dialog image = imageForm("判断图片");
        addLog(image, "执行的动作", "有图");
        addLog(image, "否则执行的动作", "没有图");
        save(image);

        //同一处只有蓝色方块：相似度约 36，低于默认值
        Bitmap other = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        new Canvas(other).drawColor(Color.LTGRAY);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(other).drawRect(200, 300, 240, 340, blue);
        screen(other);
        assertRuns("没有图", "有图");
    }

    //条件循环：圈数 < 目标 时执行，每圈圈数加1
    @Test
    public void whileLoopsWhileItsConditionHolds() throws Exception {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vn", "圈数", "int", "0", "t", ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vt", "目标", "int", "3", "t", ""));
        Dialog loop = form("条件循环");
        compare(loop, "圈数", "<", "目标");
        addStep(loop, "执行的动作", "变量加1", "变量名称", "圈数");
        addLog(loop, "执行的动作", "一圈");
        save(loop);
        assertEquals(3, Collections.frequency(run(), "一圈"));
        assertEquals("3", VibraryBeanSqlUtil.getInstance().searchByID("vn").getVibraryValue());
    }

    //拖动图片：从找到的图片中心拖到表单里填的坐标
    @Test
    public void imageDragMovesTheFoundImageToTheFormsPoint() throws Exception {
        Accessibility service = accessibilityOn();
        screen(frameWithTarget());
        Dialog drag = imageForm("拖动图片");
        set(drag, "X坐标", "100");
        set(drag, "Y坐标", "500");
        save(drag);
        //设备的回答：按住的一段完成后，才接着拖动
        List<ShadowAccessibilityService.GestureDispatch> gestures = shadowOf(service).getGesturesDispatched();
        new Thread(() -> {
            for (int i = 0; i < 500 && gestures.isEmpty(); i++) {
                LockSupport.parkNanos(10_000_000);
            }
            gestures.get(0).callback().onCompleted(gestures.get(0).description());
        }).start();
        run();
        RectF press = new RectF();
        gestures.get(0).description().getStroke(0).getPath().computeBounds(press, true);
        assertEquals(new RectF(220, 320, 220, 320), press);
        RectF move = new RectF();
        gestures.get(1).description().getStroke(0).getPath().computeBounds(move, true);
        assertEquals(new RectF(100, 320, 220, 500), move);
    }

    @Test
    public void clickPickedFromTheAimTapsItsCentre() throws Exception {
        Accessibility service = accessibilityOn();
        View aim = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.actionView.toString()).getParent();
        long t = SystemClock.uptimeMillis();
        aim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        aim.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 110, 0));
        aim.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 110, 0));
        aim.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 20, 20, 0));
        aim.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 20, 20, 0));
        int x = FloatEnum.getFloatStartX("actionView") + 50;
        int y = FloatEnum.getFloatStartY("actionView") + 50;

        Dialog click = form("普通点击");
        set(click, "重复次数(-1为无限)", "1");
        save(click);
        run();
        GestureDescription.StrokeDescription stroke = shadowOf(service).getGesturesDispatched().get(0).description().getStroke(0);
        RectF bounds = new RectF();
        stroke.getPath().computeBounds(bounds, true);
        assertEquals(x, bounds.left, 0.5f);
        assertEquals(y, bounds.top, 0.5f);
    }

    //在动作列表里选一个有属性的动作，返回它的表单
    private static Dialog form(String name) {
        clickItem(name);
        return ShadowDialog.getLatestDialog();
    }

    //表单里标签 label 之后第 offset 个视图：1 为输入框或动作列表，2 为动作列表的添加按钮
    private static View after(Dialog form, String label, int offset) {
        LinearLayout layout = form.findViewById(R.id.id_action_detail_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return layout.getChildAt(i + offset);
            }
        }
        throw new AssertionError("没有：" + label);
    }

    private static void set(Dialog form, String label, String text) {
        ((EditText) after(form, label, 1)).setText(text);
    }

    //条件：变量 a 与变量 b 用 sign 比较
    private static void compare(Dialog form, String a, String sign, String b) {
        set(form, "变量名称", a);
        set(form, "比较符号：= > < != >= <=", sign);
        set(form, "比较的变量名称", b);
    }

    //灰色屏幕，(200,300) 处有目标图
    private static Bitmap frameWithTarget() {
        Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.LTGRAY);
        new Canvas(frame).drawBitmap(FloatEnumTrackImageTest.target(), 200, 300, null);
        return frame;
    }

    //在表单的动作列表里添加一步“写日志”
    private static void addLog(Dialog form, String label, String text) {
        addStep(form, label, "写日志", "内容", text);
    }

    //在表单的动作列表里添加一步 action，它的 field 填 value
    private static void addStep(Dialog form, String label, String action, String field, String value) {
        after(form, label, 2).performClick();
        Dialog step = form(action);
        set(step, field, value);
        step.findViewById(R.id.tv_sure).performClick();
    }

    //选一个找图的动作，在截图上框出目标(200,300 起 40×40)，返回它的表单
    private Dialog imageForm(String name) throws Exception {
        clickItem(name);
        View chooser = null;
        for (int i = 0; i < 300 && chooser == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
                chooser = view.getClass().getSimpleName().equals("ChooseView") ? view : chooser;
            }
        }
        long t = SystemClock.uptimeMillis();
        chooser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        chooser.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 240, 340, 0));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    //表单确定后回到编辑页，起名保存
    private void save(Dialog form) {
        form.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) mEditor.findViewById(R.id.id_edit_name)).setText("步骤");
        mEditor.findViewById(R.id.yy_title_menu_text).performClick();
    }

    //运行一次：写下了 ran 的日志，没有写 skipped 的
    private static void assertRuns(String ran, String skipped) throws Exception {
        List<String> logs = run();
        assertTrue(logs.contains(ran));
        assertFalse(logs.contains(skipped));
    }

    //从首页运行这个自动化，返回它写下的日志
    private static List<String> run() throws Exception {
        LogBeanSqlUtil.getInstance().delAll();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        row(main.findViewById(R.id.recycler_view), 0).findViewById(R.id.id_play).performClick();
        for (int i = 0; i < 100 && !SDK.isRunning; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 500 && SDK.isRunning; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> logs = new ArrayList<>();
        for (LogBean logBean : LogBeanSqlUtil.getInstance().searchAll()) {
            logs.add(logBean.getLogName());
        }
        return logs;
    }

    //设备的回答：录屏已授权，屏幕是 frame；null 为收回。Robolectric 的 ImageReader 等不到新帧（acquireLatestImage 会一直等），
    //所以给截图库一个已关闭的 reader，截屏就用它最近取到的一帧
    private static void screen(Bitmap frame) throws Exception {
        ImageReader closed = null;
        Image image = null;
        Object projection = null;
        if (frame != null) {
            ImageReader reader = ImageReader.newInstance(frame.getWidth(), frame.getHeight(), PixelFormat.RGBA_8888, 1);
            Canvas screen = reader.getSurface().lockHardwareCanvas();
            screen.drawBitmap(frame, 0, 0, null);
            reader.getSurface().unlockCanvasAndPost(screen);
            image = reader.acquireNextImage();
            closed = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 1);
            closed.close();
            Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            projection = unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), MediaProjection.class);
        }
        set("mImageReader", closed);
        set("mLastImage", image);
        set("mMediaProjection", projection);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = YYScreenCutSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(YYScreenCutSDK.getInstance(), value);
    }
}
