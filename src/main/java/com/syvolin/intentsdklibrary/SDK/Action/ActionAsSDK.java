package com.syvolin.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.TextBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.ClickViewBean;
import com.syvolin.intentsdklibrary.PathViewBean;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * 无障碍动作 SDK：点击、滑动、输入、全局动作和读取界面，都经由正在运行的 Accessibility 服务
 */
public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    //单击的按下时长
    private static final int CLICK_TIME = 50;
    //拖动前长按的时长
    private static final int DRAP_HOLD_TIME = 800;
    private static final Predicate<AccessibilityNodeInfo> ANY = node -> true;

    /**
     * 无障碍服务是否已开启
     */
    public boolean checkAs(Context context) {
        return CheckUtil.isServiceOpen(context, context.getPackageName());
    }

    /**
     * 开始执行前调用：标记为运行中
     */
    public void init(Context context) {
        SDK.isRunning = true;
    }

    /***************************** 手势 *****************************/

    public void clickXY(int x, int y) {
        clickXYDuration(x, y, CLICK_TIME);
    }

    /**
     * 在 (x,y) 按下 duration 毫秒，时间长就是长按
     */
    public void clickXYDuration(int x, int y, int duration) {
        Path path = new Path();
        path.moveTo(x, y);
        EventBus.getDefault().post(new ClickViewBean(x, y));
        gesture(new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration)));
    }

    /**
     * 多个点同时按下
     */
    public void longClickMultiPoint(int duration, List<PointBean> points) {
        GestureDescription.StrokeDescription[] strokes = new GestureDescription.StrokeDescription[points.size()];
        for (int i = 0; i < strokes.length; i++) {
            Path path = new Path();
            path.moveTo(points.get(i).getX(), points.get(i).getY());
            strokes[i] = new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration));
        }
        gesture(strokes);
    }

    /**
     * 沿着各点滑动
     */
    public void pathList(int duration, List<PointBean> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0).getX(), points.get(0).getY());
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).getX(), points.get(i).getY());
        }
        EventBus.getDefault().post(new PathViewBean(new Path(path)));
        gesture(new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration)));
    }

    /**
     * 拖动：先在起点长按，不抬起再移到终点
     */
    public void drapTo(PointBean from, PointBean to, int duration) {
        Path hold = new Path();
        hold.moveTo(from.getX(), from.getY());
        GestureDescription.StrokeDescription press = new GestureDescription.StrokeDescription(hold, 0, DRAP_HOLD_TIME, true);
        Path move = new Path();
        move.moveTo(from.getX(), from.getY());
        move.lineTo(to.getX(), to.getY());
        if (gesture(press)) {
            gesture(press.continueStroke(move, 0, Math.max(1, duration), false));
        }
    }

    /**
     * 双指放大：从中心向矩形两角张开
     */
    public void swipeBiggerRect(Rect rect, int duration) {
        pinch(rect, duration, true);
    }

    /**
     * 双指缩小：从矩形两角向中心捏合
     */
    public void swipeSmallerRect(Rect rect, int duration) {
        pinch(rect, duration, false);
    }

    private void pinch(Rect rect, int duration, boolean bigger) {
        int cx = rect.centerX();
        int cy = rect.centerY();
        gesture(new GestureDescription.StrokeDescription(line(cx - 10, cy - 10, rect.left, rect.top, bigger), 0, Math.max(1, duration)),
                new GestureDescription.StrokeDescription(line(cx + 10, cy + 10, rect.right, rect.bottom, bigger), 0, Math.max(1, duration)));
    }

    private static Path line(int x0, int y0, int x1, int y1, boolean forward) {
        Path path = new Path();
        path.moveTo(forward ? x0 : x1, forward ? y0 : y1);
        path.lineTo(forward ? x1 : x0, forward ? y1 : y0);
        return path;
    }

    /**
     * 执行手势；在工作线程里等手势做完再返回（主线程不等，回调也在主线程）
     *
     * @return 手势完成
     */
    private boolean gesture(GestureDescription.StrokeDescription... strokes) {
        Accessibility service = Accessibility.mAccessibility;
        if (!SDK.isRunning || service == null) {
            return false;
        }
        GestureDescription.Builder builder = new GestureDescription.Builder();
        long time = 0;
        for (GestureDescription.StrokeDescription stroke : strokes) {
            builder.addStroke(stroke);
            time = Math.max(time, stroke.getStartTime() + stroke.getDuration());
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] completed = {false};
        try {
            boolean sent = service.dispatchGesture(builder.build(), new AccessibilityService.GestureResultCallback() {
                @Override
                public void onCompleted(GestureDescription gestureDescription) {
                    completed[0] = true;
                    latch.countDown();
                }

                @Override
                public void onCancelled(GestureDescription gestureDescription) {
                    latch.countDown();
                }
            }, null);
            if (sent && Looper.myLooper() != Looper.getMainLooper()) {
                latch.await(time + 1000, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            //等待被打断等
            e.printStackTrace();
        }
        return completed[0];
    }

    /**
     * 全局动作：返回、主页、最近任务、电源菜单
     */
    public void performAction(Accessibility.ActionType actionType) {
        Accessibility service = Accessibility.mAccessibility;
        if (SDK.isRunning && service != null) {
            service.performGlobalAction(actionType.action);
        }
    }

    /***************************** 控件 *****************************/

    public void clickViewID(String viewId, int index, int offsetX, int offsetY, int duration) {
        clickNode(get(byId(viewId, ANY), index), offsetX, offsetY, duration);
    }

    public void clickViewIDByText(String viewId, String text, int offsetX, int offsetY, int duration) {
        clickNode(get(byId(viewId, hasText(text)), 0), offsetX, offsetY, duration);
    }

    public void clickViewIDByRect(String viewId, Rect rect, int offsetX, int offsetY, int duration) {
        clickNode(get(byId(viewId, inRect(rect)), 0), offsetX, offsetY, duration);
    }

    /**
     * 点击 ID 含有 idPart 的第一个控件
     */
    public void clickViewIDLike(String idPart) {
        clickNode(get(findNodes(node -> id(node).contains(idPart)), 0), 0, 0, CLICK_TIME);
    }

    /**
     * 点击文字正好是 text 的第一个控件
     */
    public void clickTextRight(String text) {
        clickNode(get(findNodes(node -> text(node).equals(text)), 0), 0, 0, CLICK_TIME);
    }

    private void clickNode(AccessibilityNodeInfo node, int offsetX, int offsetY, int duration) {
        if (node != null) {
            Rect rect = bounds(node);
            clickXYDuration(rect.centerX() + offsetX, rect.centerY() + offsetY, duration);
        }
    }

    public void inputTextByViewID(String viewId, int index, String text) {
        setText(get(byId(viewId, ANY), index), text);
    }

    public void inputTextByViewIDAndText(String viewId, String matchText, String text) {
        setText(get(byId(viewId, hasText(matchText)), 0), text);
    }

    public void inputTextByViewIDAndRect(String viewId, Rect rect, String text) {
        setText(get(byId(viewId, inRect(rect)), 0), text);
    }

    /**
     * 第 position 个输入框填入 text（替换原内容）
     */
    public void inputTextByPosition(int position, String text) {
        inputTextByPositionCover(position, text);
    }

    public void inputTextByPositionCover(int position, String text) {
        setText(get(findNodes(AccessibilityNodeInfo::isEditable), position), text);
    }

    /**
     * 第 position 个输入框在原内容后追加 text
     */
    public void inputTextByPositionNoCover(int position, String text) {
        AccessibilityNodeInfo node = get(findNodes(AccessibilityNodeInfo::isEditable), position);
        if (node != null) {
            setText(node, (node.isShowingHintText() ? "" : text(node)) + text);
        }
    }

    /**
     * 依次填写界面上的输入框
     */
    public void inputTextByForm(List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            inputTextByPositionCover(i, values.get(i));
        }
    }

    private void setText(AccessibilityNodeInfo node, String text) {
        if (node != null) {
            Bundle arguments = new Bundle();
            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
            node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        }
    }

    public void controlSwitchViewByID(String viewId, int index, boolean checked) {
        switchNode(get(byId(viewId, ANY), index), checked);
    }

    public void controlSwitchViewByIDAndText(String viewId, String text, boolean checked) {
        switchNode(get(byId(viewId, hasText(text)), 0), checked);
    }

    public void controlSwitchViewByIDAndRect(String viewId, Rect rect, boolean checked) {
        switchNode(get(byId(viewId, inRect(rect)), 0), checked);
    }

    private void switchNode(AccessibilityNodeInfo node, boolean checked) {
        if (node != null && node.isChecked() != checked) {
            clickNode(node, 0, 0, CLICK_TIME);
        }
    }

    /***************************** 读取界面 *****************************/

    /**
     * 前台应用的包名，不知道时为 ""
     */
    public String findPackName() {
        AccessibilityNodeInfo root = root();
        return root != null && root.getPackageName() != null ? root.getPackageName().toString() : Accessibility.mPackName;
    }

    /**
     * 前台 Activity 的类名，不知道时为 ""
     */
    public String findActivityName() {
        return Accessibility.mActivityName;
    }

    public boolean findHasViewID(String viewId) {
        return !byId(viewId, ANY).isEmpty();
    }

    /**
     * 该 ID 的控件文字是否含有 text
     */
    public boolean judgeViewText(String viewId, String text) {
        return !byId(viewId, hasText(text)).isEmpty();
    }

    /**
     * 该 ID 的控件是否选中
     */
    public boolean getViewState(String viewId) {
        AccessibilityNodeInfo node = get(byId(viewId, ANY), 0);
        return node != null && node.isChecked();
    }

    public List<TextBean> findAllViewByID(String viewId) {
        return textBeans(byId(viewId, ANY));
    }

    public List<TextBean> findAllViewByIDAndText(String viewId, String text) {
        return textBeans(byId(viewId, hasText(text)));
    }

    public List<TextBean> findAllViewByIDAndRect(String viewId, Rect rect) {
        return textBeans(byId(viewId, inRect(rect)));
    }

    /**
     * 文字含有 text 的所有控件
     */
    public List<TextBean> findTargetText(String text) {
        return textBeans(findNodes(hasText(text)));
    }

    /**
     * 界面上的所有文字，一行一个控件
     */
    public String findAllText01() {
        return allText(ANY);
    }

    public String findAllText01ByRect(Rect rect) {
        return allText(inRect(rect));
    }

    private String allText(Predicate<AccessibilityNodeInfo> filter) {
        List<String> texts = new ArrayList<>();
        for (AccessibilityNodeInfo node : findNodes(filter.and(node -> node.getText() != null))) {
            texts.add(text(node));
        }
        return TextUtils.join("\n", texts);
    }

    /**
     * 列表控件的各个子项：位置 -> 子项里的所有控件
     */
    public Map<Integer, List<AccessibilityNodeInfo>> recycelListView(String viewId) {
        AccessibilityNodeInfo list = get(byId(viewId, ANY), 0);
        if (list == null) {
            return null;
        }
        Map<Integer, List<AccessibilityNodeInfo>> map = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<AccessibilityNodeInfo> nodes = new ArrayList<>();
            addNodes(list.getChild(i), ANY, nodes);
            map.put(i, nodes);
        }
        return map;
    }

    /**
     * 当前窗口里所有符合条件的控件（深度优先）
     */
    public List<AccessibilityNodeInfo> findNodes(Predicate<AccessibilityNodeInfo> filter) {
        List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        addNodes(root(), filter, nodes);
        return nodes;
    }

    private static void addNodes(AccessibilityNodeInfo node, Predicate<AccessibilityNodeInfo> filter, List<AccessibilityNodeInfo> nodes) {
        if (node == null) {
            return;
        }
        if (filter.test(node)) {
            nodes.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            addNodes(node.getChild(i), filter, nodes);
        }
    }

    private static AccessibilityNodeInfo root() {
        Accessibility service = Accessibility.mAccessibility;
        return service == null ? null : service.getRootInActiveWindow();
    }

    private List<AccessibilityNodeInfo> byId(String viewId, Predicate<AccessibilityNodeInfo> filter) {
        return findNodes(filter.and(node -> id(node).equals(viewId)));
    }

    private static AccessibilityNodeInfo get(List<AccessibilityNodeInfo> nodes, int index) {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    private static List<TextBean> textBeans(List<AccessibilityNodeInfo> nodes) {
        List<TextBean> beans = new ArrayList<>();
        for (AccessibilityNodeInfo node : nodes) {
            beans.add(new TextBean(bounds(node)));
        }
        return beans;
    }

    private static Predicate<AccessibilityNodeInfo> hasText(String text) {
        return node -> text != null && text(node).contains(text);
    }

    private static Predicate<AccessibilityNodeInfo> inRect(Rect rect) {
        return node -> rect != null && rect.contains(bounds(node));
    }

    private static String id(AccessibilityNodeInfo node) {
        return node.getViewIdResourceName() == null ? "" : node.getViewIdResourceName();
    }

    private static String text(AccessibilityNodeInfo node) {
        return node.getText() == null ? "" : node.getText().toString();
    }

    public static Rect bounds(AccessibilityNodeInfo node) {
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);
        return rect;
    }
}
