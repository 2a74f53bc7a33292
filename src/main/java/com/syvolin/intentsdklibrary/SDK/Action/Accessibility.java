package com.syvolin.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.syvolin.intentsdklibrary.Bean.ClickAsButtonBean;
import com.syvolin.intentsdklibrary.Bean.NowActivityNameBean;
import com.syvolin.intentsdklibrary.KeyClickBean;
import com.syvolin.intentsdklibrary.NoticTextBean;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;
import com.syvolin.intentsdklibrary.ScreenTextBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 无障碍服务：ActionAsSDK 通过它执行手势、全局动作和读取界面；
 * 它把当前界面、界面文字、按键和无障碍按钮交给 EvenSDK / EventBus
 */
public class Accessibility extends AccessibilityService {

    //正在运行的服务，未开启时为 null
    public static Accessibility mAccessibility;
    //当前界面的包名与 Activity 名
    public static String mPackName = "";
    public static String mActivityName = "";

    public enum ActionType {
        ActionBack(GLOBAL_ACTION_BACK),
        ActionHome(GLOBAL_ACTION_HOME),
        ActionRecent(GLOBAL_ACTION_RECENTS),
        ActionLongPressPower(GLOBAL_ACTION_POWER_DIALOG),
        ActionLockScreen(GLOBAL_ACTION_LOCK_SCREEN);

        final int action;

        ActionType(int action) {
            this.action = action;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAccessibility = this;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        //系统无障碍按钮
        getAccessibilityButtonController().registerAccessibilityButtonCallback(new AccessibilityButtonController.AccessibilityButtonCallback() {
            @Override
            public void onClicked(AccessibilityButtonController controller) {
                EventBus.getDefault().post(new ClickAsButtonBean());
            }
        });
    }

    @Override
    public void onDestroy() {
        mAccessibility = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String pack = event.getPackageName() == null ? "" : event.getPackageName().toString();
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getClassName() != null) {
            String name = event.getClassName().toString();
            try {
                //只记录真正的 Activity（弹窗、布局类名查不到）
                getPackageManager().getActivityInfo(new ComponentName(pack, name), 0);
                mPackName = pack;
                mActivityName = name;
                EventBus.getDefault().post(new NowActivityNameBean(pack, name));
            } catch (Exception ignored) {
            }
        }
        String text = TextUtils.join("", event.getText());
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (pack.equals(mPackName)) {
            if (EvenSDK.isListenScreenText) {
                EventBus.getDefault().post(new ScreenTextBean(pack, text));
            }
        } else if (EvenSDK.isListenNoticText && EvenSDK.mOnNoticTextListener != null) {
            EvenSDK.mOnNoticTextListener.onResult(new NoticTextBean(pack, text));
        }
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * 按键交给 EvenSDK 的按键监听（MyApp.setKeyListner 注册），不拦截按键
     */
    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        if (EvenSDK.onKeyClickListener == null || event.getRepeatCount() > 0) {
            return false;
        }
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        KeyClickBean.KeyClickType type;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                type = down ? KeyClickBean.KeyClickType.Volume_Down_Action_Down : KeyClickBean.KeyClickType.Volume_Down_Action_Up;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                type = down ? KeyClickBean.KeyClickType.Volume_Up_Action_Down : KeyClickBean.KeyClickType.Volume_Up_Action_Up;
                break;
            case KeyEvent.KEYCODE_HOME:
                type = down ? KeyClickBean.KeyClickType.Home_Action_Down : KeyClickBean.KeyClickType.Home_Action_Up;
                break;
            case KeyEvent.KEYCODE_BACK:
                type = down ? KeyClickBean.KeyClickType.Back_Action_Down : KeyClickBean.KeyClickType.Back_Action_Up;
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                type = down ? KeyClickBean.KeyClickType.Recent_Action_Down : KeyClickBean.KeyClickType.Recent_Action_Up;
                break;
            default:
                return false;
        }
        EvenSDK.onKeyClickListener.onResult(new KeyClickBean(type));
        return false;
    }
}
