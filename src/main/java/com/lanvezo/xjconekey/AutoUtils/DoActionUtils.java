/*
 * Runs single steps of a stored automation on the calling AutoThread. doAction applies any pending
 * LOGIC_GOTO window first. doMethod then parses the step's JSON into a DetailBean and switches on
 * its ActionEnum: gestures, view, text, image and colour checks, variables, timers, system
 * settings and UI requests. Branching, looping and nested steps recurse into doAction through
 * doActionList, doElseActionList and doInsignAutoBean, all on the same thread. Static SDK fields
 * tie this together: isRunning ends every loop, autoThread.pause routes into onPause, and the goto
 * positions and repeat counters choose steps and list entries. Progress goes out through tip and
 * EventBus events.
 */
package com.lanvezo.xjconekey.AutoUtils;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.Basic.AutoThread;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.ResloveViewBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.TextUserName;
import com.lanvezo.xjconekey.JavaBean.TopTipBean;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.LoopUtils;
import com.lanvezo.xjconekey.Util.RandomUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.TextBean;
import com.syvolin.intentsdklibrary.SDK.Action.Accessibility;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.core.FastResultBean;

/**
 * Has only static members. Apart from the intent field, all state read or written between calls
 * lives in SDK, in the database helpers and in the beans passed in. Any call therefore changes run
 * state that every other step sees, including steps of nested automations.
 */
public class DoActionUtils {
    /**
     * Log tag for the LogUtil.d calls made when a nested automation starts and when clickImg finds
     * no match.
     */
    private static final String TAG = "DoActionUtils";

    /**
     * Public entry for running one step, also used recursively for child, else, random and switch
     * steps. When a jump window is pending for the step's level, the step runs only if its
     * position lies inside the window; otherwise it runs directly. Exceptions that escape doMethod
     * are printed and swallowed here. A caller looping over a list therefore moves on to the next
     * step even when one step throws.
     */
    public static void doAction(AutoThread autoThread, ActionBean bean) {

        try {
            // True when the step belongs to a nested automation. It decides which goto flag
            // applies, so a jump recorded in a nested automation filters only nested steps and a
            // main jump filters only main steps.
            boolean insign = AutoUtils.isInsignAction(bean);
            //有跳转
            boolean gotoFlag = SDK.gotoFlag;

            // Main-level jump pending and this is a main step: the step is filtered by its
            // position against SDK.mGotoPositionSrc and SDK.mGotoPositionDes, which LOGIC_GOTO
            // stored.
            if (gotoFlag && !insign) {
                // Position as AutoUtils.getActionNum computes it. It is compared on the same scale
                // as the two stored goto positions, because LOGIC_GOTO computed those with the
                // same method.
                int nowPosition = AutoUtils.getActionNum(bean);

                // Backward jump, with the source at or after the destination: only positions from
                // the destination up to the source run, both ends included. Example: src 6, des 2,
                // so steps 2 to 6 run and step 7 is skipped.
                if (SDK.mGotoPositionSrc >= SDK.mGotoPositionDes) {
                    if (nowPosition >= SDK.mGotoPositionDes && nowPosition <= SDK.mGotoPositionSrc) {
                        doMethod(autoThread, bean);
                    }
                } else {

                    // Forward jump, with the source before the destination: the steps strictly
                    // between them are skipped. Example: src 2, des 5, so steps 0 to 2 and 5
                    // onward run, and steps 3 and 4 do nothing.
                    if (nowPosition >= SDK.mGotoPositionDes || nowPosition <= SDK.mGotoPositionSrc) {
                        doMethod(autoThread, bean);
                    }
                }

            } else if (SDK.gotoFlagInsign && insign) {
                // The same window test for a jump recorded inside a nested automation.
                // gotoFlagInsign is cleared by doInsignAutoBean whenever a nested automation
                // starts, so a stale nested jump does not carry into the next nested run.
                int nowPosition = AutoUtils.getActionNum(bean);

                if (SDK.mGotoPositionSrc >= SDK.mGotoPositionDes) {
                    if (nowPosition >= SDK.mGotoPositionDes && nowPosition <= SDK.mGotoPositionSrc) {
                        doMethod(autoThread, bean);
                    }
                } else {

                    if (nowPosition >= SDK.mGotoPositionDes || nowPosition <= SDK.mGotoPositionSrc) {
                        doMethod(autoThread, bean);
                    }
                }

            } else {
                // No jump applies to this step's level, so it runs unconditionally.
                doMethod(autoThread, bean);
            }

        } catch (Exception e) {

            // Failures are only printed, so the caller keeps going with its next step.
            e.printStackTrace();
        }


    }

    /**
     * Runs one step. A null bean does nothing; a disabled bean only logs a skip tip. Otherwise the
     * method checks the deny list, announces the step, dispatches on its type and finally sleeps
     * for the step's own delay. Any exception inside is printed and skips that trailing delay.
     * Examples are an unknown type string or a detail that lacks a field a case needs. The early
     * returns for the deny list and for missing notification policy access skip the delay as well.
     */
    private static void doMethod(AutoThread autoThread, ActionBean bean) {

        if (null != bean) {
            if (bean.isEnable()) {

                try {

                    // The deny list comes back as one string and is tested with String.contains. A
                    // package name found anywhere inside that string counts as denied.
                    String denyList = DataUtil.getDenyList(MyApp.getContext());

                    // Package of the app now in the foreground, as the accessibility layer reports
                    // it. An empty result bypasses the deny-list check.
                    String packName = ActionAsSDK.getInstance().findPackName();

                    if (!TextUtils.isEmpty(packName)) {
                        if (denyList.contains(packName)) {
                            ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                            ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                            // Posts code 104, the same code LOGIC_STOP posts, and returns before
                            // the step runs or its delay is slept.
                            EventBus.getDefault().post(
                                    new DoAutoBean(104, null));
                            return;
                        }
                    }

                    // jsonDetail holds every per-type parameter. actionType is the enum constant's
                    // name, resolved below with valueOf.
                    String jsonDetail = bean.getJsonDetail();
                    String actionType = bean.getActionType();
                    // A single DetailBean class serves every action type. Each case reads only the
                    // fields it needs: points, rect, repeat, view selectors, text, variables,
                    // child and else lists, image and thresholds.
                    DetailBean detailBean = new ArrayGson().fromJson(jsonDetail, DetailBean.class);

                    // The progress tip prefers the remark over the action name. For example, an
                    // empty remark and the name "A" give a tip of "执行：A".
                    String tip = "";
                    String remark = bean.getActionRemark();
                    if (!TextUtils.isEmpty(remark)) {
                        tip = "执行：" + remark;
                    } else {
                        tip = "执行：" + bean.getActionName();
                    }

                    tip(tip);

                    // valueOf throws IllegalArgumentException when the stored type string is not
                    // an ActionEnum constant. The catch at the end of this method then prints it
                    // and the step does nothing at all.
                    ActionEnum actionEnum = ActionEnum.valueOf(actionType);

                    // Locals declared in one case stay in scope for the rest of this switch block,
                    // which is why each case uses its own variable names. doAutoBean is declared
                    // in LOGIC_PAUSE and only assigned in LOGIC_RESUME and LOGIC_STOP, so those
                    // two cases compile only while that declaration stays where it is.
                    switch (actionEnum) {

                        // The three SYSTEM_MODEL_* cases share one permission gate and then pick
                        // their ringer call in the inner switch.
                        case SYSTEM_MODEL_QUEIT:
                        case SYSTEM_MODEL_STANDER:
                        case SYSTEM_MODEL_VIBRARY:


                            // Holds the NotificationManager, used only to ask whether notification
                            // policy access has been granted.
                            NotificationManager permission = (NotificationManager)
                                    MyApp.getContext().getSystemService(MyApp.getContext().NOTIFICATION_SERVICE);

                            // From API 24 Android requires notification policy access before an
                            // app may change ringer mode this way. Without it, the code opens that
                            // settings screen, shows a warning and returns. The mode is left
                            // unchanged, and the step's delay is not slept.
                            if (Build.VERSION.SDK_INT >= 24) {

                                if (permission.isNotificationPolicyAccessGranted()) {

                                } else {
                                    // Uses the static intent field. It is assigned here and read
                                    // nowhere else in this class.
                                    intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    MyApp.getContext().startActivity(intent);
                                    ToastUtil.warning("请先找到一键直达，然后打开免打扰权限！");
                                    return;
                                }

                            }

                            // Chooses the ActionNormalSDK call that matches the enum constant. The
                            // three constants are exactly the three outer cases, so one of them
                            // always runs.
                            switch (actionEnum) {

                                case SYSTEM_MODEL_QUEIT:
                                    ActionNormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_VIBRARY:
                                    ActionNormalSDK.getInstance().vibrateModel(MyApp.getContext());
                                    break;
                                case SYSTEM_MODEL_STANDER:
                                    ActionNormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                                    break;
                            }
                            break;
                        // Runs another stored automation inline, as a nested one, on this same
                        // thread.
                        case AUTO_NAME:
                            // The nested automation is looked up by the ID in the detail. When no
                            // row exists, the step does nothing apart from its trailing delay.
                            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                            if (null != autoBean) {
                                LogUtil.d(TAG, "二级自动化：" + autoBean.getAutoName());
                                int repeatNum = autoBean.getRepeatNum();
                                // Any repeat count of zero or below is handed to doInsignAutoBean
                                // as 0.
                                if (repeatNum <= 0) {
                                    repeatNum = 0;
                                }

                                List<ActionBean> actionBeanList = autoBean.getActionList();
                                // doInsignAutoBean resets the nested repeat and position counters
                                // before running. TEXT_INPUT_LIBRARY steps inside the nested list
                                // then index their entries from round 1.
                                doInsignAutoBean(autoThread, repeatNum, actionBeanList);

                            }
                            break;
                        // The three click types share one implementation. They differ only in what
                        // getDruation holds for the press length.
                        case ACTION_CLICK_NORMAL:
                        case ACTION_CLICK_PLUS:
                        case ACTION_LONG_CLICK:
                            // A repeat of -1 means keep clicking until SDK.isRunning turns false.
                            // Any other value is a count, and 0 or a negative count clicks
                            // nothing. The click lands at point 0 plus the offset; for example,
                            // pointX0 300 with offsetX -20 clicks x 280.
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {
                                    // onPause is entered whenever the thread is flagged paused.
                                    // isRunning is read again afterwards, so a stop issued during
                                    // a pause ends the loop before another click.
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {

                                        ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(),
                                                detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());

                                        // A delay of zero means no sleep at all. In the endless
                                        // mode the clicks then follow each other with only the
                                        // gesture time between them.
                                        if (detailBean.getDelayTime() != 0) {
                                            mySleep(autoThread, detailBean.getDelayTime());
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } else {

                                // Counted mode runs getRepeat rounds. getRepeat is called again on
                                // each test, but the detail bean is not modified inside the loop.
                                for (int i = 0; i < detailBean.getRepeat(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                        ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(),
                                                detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());
                                        if (detailBean.getDelayTime() != 0) {
                                            mySleep(autoThread, detailBean.getDelayTime());
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }

                            break;
                        // A two-point swipe. Unlike the clicks, the pause between rounds is fixed,
                        // not taken from getDelayTime.
                        case ACTION_SWIPE:

                            // Both ends are shifted by the same offset, so the swipe keeps its
                            // direction and length. For example, (100,800) to (100,200) with
                            // offsetY 50 swipes from (100,850) to (100,250).
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {

                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    // The point list is rebuilt every round, so pathList always
                                    // receives a fresh list.
                                    List<PointBean> pointBeanList = new ArrayList<>();
                                    pointBeanList.add(new PointBean(detailBean.getPointX0() + detailBean.getOffsetX(),
                                            detailBean.getPointY0() + detailBean.getOffsetY()));

                                    pointBeanList.add(new PointBean(detailBean.getPointX1() + detailBean.getOffsetX(),
                                            detailBean.getPointY1() + detailBean.getOffsetY()));

                                    ActionAsSDK.getInstance().pathList(detailBean.getDruation(),
                                            pointBeanList);


                                    // A fixed 1000 ms between swipes. Because mySleep only slices
                                    // waits longer than 1000 ms, this is one plain sleep that
                                    // pause and stop cannot shorten.
                                    mySleep(autoThread, 1000);

                                }
                            } else {

                                // The counted swipe loop uses the same repeat rules as the click
                                // loop: 0 or a negative count performs no swipe.
                                for (int i = 0; i < detailBean.getRepeat(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    List<PointBean> pointBeanList = new ArrayList<>();
                                    pointBeanList.add(new PointBean(detailBean.getPointX0() + detailBean.getOffsetX(),
                                            detailBean.getPointY0() + detailBean.getOffsetY()));

                                    pointBeanList.add(new PointBean(detailBean.getPointX1() + detailBean.getOffsetX(),
                                            detailBean.getPointY1() + detailBean.getOffsetY()));

                                    ActionAsSDK.getInstance().pathList(detailBean.getDruation(),
                                            pointBeanList);
                                    mySleep(autoThread, 1000);

                                }

                            }

                            break;

                        // A drag between two stored points, repeated like the other gestures.
                        case ACTION_DRAP:

                            // Unlike click and swipe, no offset is added here: drapTo moves from
                            // point 0 to point 1 as stored, over getDruation.
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {

                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    // Start and end points are rebuilt each round from the detail.
                                    PointBean startPoint = new PointBean(detailBean.getPointX0(),
                                            detailBean.getPointY0());
                                    PointBean endPoint = new PointBean(detailBean.getPointX1(),
                                            detailBean.getPointY1());


                                    ActionAsSDK.getInstance().drapTo(startPoint,
                                            endPoint, detailBean.getDruation());

                                    mySleep(autoThread, 1000);


                                }
                            } else {
                                for (int i = 0; i < detailBean.getRepeat(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    PointBean startPoint = new PointBean(detailBean.getPointX0(),
                                            detailBean.getPointY0());
                                    PointBean endPoint = new PointBean(detailBean.getPointX1(),
                                            detailBean.getPointY1());


                                    ActionAsSDK.getInstance().drapTo(startPoint,
                                            endPoint, detailBean.getDruation());

                                    mySleep(autoThread, 1000);

                                }

                            }

                            break;
                        // Global actions go through the accessibility service with one ActionType
                        // each and have no repeat or wait of their own.
                        case ACTION_BACK:
                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                            break;
                        case ACTION_HOME:
                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                            break;
                        case ACTION_RECENT:
                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                            break;
                        // ACTION_POWER maps to the long-press-power global action.
                        case ACTION_POWER:
                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLongPressPower);
                            break;
                        case ACTION_NOTIC_DOWN:
                            ActionNormalSDK.getInstance().expandNotification(MyApp.getContext());
                            break;
                        case ACTION_NOTIC_UP:
                            ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
                            break;
                        // Clearing recents works as a short script over the accessibility service.
                        case ACTION_CLEAR:
                            // First opens the recents screen.
                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                            // Gives the recents screen 2000 ms before searching for the view. The
                            // search is a single attempt with no retry.
                            mySleep(autoThread, 2000);
                            // Clicks a view whose ID matches "clear" in the way clickViewIDLike
                            // compares IDs.
                            ActionAsSDK.getInstance().clickViewIDLike("clear");
                            break;
                        // Wakes the screen through ActionNormalSDK, not through an accessibility
                        // action.
                        case ACTION_SCREEN_ON:

                            ActionNormalSDK.getInstance().wakeUp(MyApp.getContext());
                            break;
                        case ACTION_SCREEN_LOCK:

                            ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLockScreen);

                            break;
                        // Clicks a random point inside the stored rect, with a new point each
                        // round.
                        case ACTION_CLICK_RECT:
                            // Repeat rules match the plain click. There is no sleep between rounds
                            // other than the press itself, so the endless mode clicks back to
                            // back.
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {

                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }

                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    // MathUtils.randomNum picks each coordinate between the rect's
                                    // edges. For example, rect (100,200,300,400) gives an x
                                    // between 100 and 300 and a y between 200 and 400.
                                    Rect rect = detailBean.getRect();
                                    int x = MathUtils.randomNum(rect.left, rect.right);
                                    int y = MathUtils.randomNum(rect.top, rect.bottom);

                                    ActionAsSDK.getInstance().clickXYDuration(x, y, detailBean.getDruation());


                                }
                            } else {

                                for (int i = 0; i < detailBean.getRepeat(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    Rect rect = detailBean.getRect();
                                    int x = MathUtils.randomNum(rect.left, rect.right);
                                    int y = MathUtils.randomNum(rect.top, rect.bottom);

                                    ActionAsSDK.getInstance().clickXYDuration(x, y, detailBean.getDruation());
                                }
                            }
                            break;
                        // Clicks a stored list of points one after another. The whole sequence is
                        // repeated per round.
                        case ACTION_CLICK_LIST_POINTS:
                            // Endless mode re-reads the point list every round and clicks each
                            // point in order, with getDelayTime after each click.
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }
                                    // An inner break only leaves this point loop. The outer while
                                    // checks isRunning again and ends the round loop.
                                    List<PointBean> pointBeanList = detailBean.getPointBeanList();

                                    // Pause and stop are checked before every single point, not
                                    // just once per round.
                                    for (PointBean bean1 : pointBeanList) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        ActionAsSDK.getInstance().clickXY(bean1.getX(), bean1.getY());
                                        mySleep(autoThread, detailBean.getDelayTime());

                                    }
                                }
                            } else {

                                // Here a repeat of 0 is treated as 1, unlike the other counted
                                // loops, where 0 performs nothing. Negative values other than -1
                                // still skip the loop. For example, repeat 0 with three points
                                // gives three clicks.
                                int repeat = detailBean.getRepeat();
                                if (repeat==0){
                                    repeat=1;
                                }
                                for (int i = 0; i < repeat; i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    List<PointBean> pointBeanList = detailBean.getPointBeanList();
                                    for (PointBean bean1 : pointBeanList) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        ActionAsSDK.getInstance().clickXY(bean1.getX(), bean1.getY());
                                        mySleep(autoThread, detailBean.getDelayTime());
                                    }
                                }

                            }
                            break;
                        // Passes the whole point list in one call, unlike
                        // ACTION_CLICK_LIST_POINTS, which clicks the points one at a time. No
                        // repeat is applied.
                        case ACTION_CLICK_POINTS:

                            ActionAsSDK.getInstance().longClickMultiPoint(50,
                                    detailBean.getPointBeanList());
                            break;
                        // The whole point list becomes one path gesture lasting getDruation, with
                        // no offset and no repeat.
                        case ACTION_SWIPE_PATH:
                            ActionAsSDK.getInstance().pathList(detailBean.getDruation(),
                                    detailBean.getPointBeanList());
                            break;
                        // Both rect-based swipes take only the detail rect and the constant 300;
                        // the stored offsets and repeat are not used.
                        case ACTION_SWIPE_BIG:

                            ActionAsSDK.getInstance().swipeBiggerRect(detailBean.getRect(), 300);

                            break;
                        case ACTION_SWIPE_SMALL:

                            ActionAsSDK.getInstance().swipeSmallerRect(detailBean.getRect(), 300);


                            break;
                        // openAPp's third argument is false here and true in APP_OPEN_NEW; that
                        // flag is the only difference between the two cases.
                        case APP_OPEN:

                            // When openAPp reports false, only a tip naming the package is logged.
                            // The step's trailing delay still runs, and execution continues
                            // normally.
                            boolean result = ActionNormalSDK.getInstance().openAPp(MyApp.getContext(), detailBean.getPackName(),false);
                            if (!result) {
                                tip("应用不存在，包名：" + detailBean.getPackName());
                            }
                            break;
                        // Same as APP_OPEN except for the true flag passed to openAPp.
                        case APP_OPEN_NEW:
                            boolean result2 = ActionNormalSDK.getInstance().openAPp(MyApp.getContext(), detailBean.getPackName(),true);
                            if (!result2) {
                                tip("应用不存在，包名：" + detailBean.getPackName());
                            }
                            break;
                        // Closing an app is scripted through that app's settings page rather than
                        // a direct API call.
                        case APP_CLOSE:

                            // Order matters here. The settings page must be open before the first
                            // clicks, 1500 ms is allowed for it to appear, and the second pair of
                            // clicks runs after a further 1000 ms.
                            ActionNormalSDK.getInstance().gotoSelfSettingByPackName(MyApp.getContext(),
                                    detailBean.getPackName());
                            // The waits go through mySleep. The 1500 ms wait is sliced and honours
                            // pause and stop; the 1000 ms wait is one plain sleep.
                            mySleep(autoThread,1500);
                            ActionAsSDK.getInstance().clickTextRight("强行停止");
                            ActionAsSDK.getInstance().clickTextRight("结束运行");
                            // A second wait, so that whatever the first clicks bring up can show
                            // before clickTextRight looks for the last two labels.
                            mySleep(autoThread,1000);
                            ActionAsSDK.getInstance().clickTextRight("强行停止");
                            ActionAsSDK.getInstance().clickTextRight("确定");

                            break;
                        // Hands the package to ActionNormalSDK.unInstallAPP. This step does not
                        // wait for or check the outcome.
                        case APP_UNINSTALL:

                            ActionNormalSDK.getInstance().unInstallAPP(MyApp.getContext(),
                                    detailBean.getPackName());

                            break;
                        // Only opens the app's settings page, the same first call APP_CLOSE makes,
                        // without any clicks.
                        case APP_MANAGER:
                            ActionNormalSDK.getInstance().gotoSelfSettingByPackName(MyApp.getContext(),
                                    detailBean.getPackName());
                            break;
                        // Posts a ResloveViewBean event. The subscriber elsewhere does the work,
                        // and this step returns at once.
                        case TOOL_VIEW:

                            EventBus.getDefault().post(new ResloveViewBean(true));
                            break;
                        // Clicks a view found by resource ID, with four ways to narrow the match
                        // chosen by getViewLimitType.
                        case VIEW_CLICK_ID:

                            // Selector 0 takes the first match, 1 filters by text in
                            // getViewLimitValue, 2 filters by the detail rect, and 3 takes a
                            // 1-based position. Repeat rules match the plain click.
                            if (detailBean.getRepeat() == -1) {
                                while (SDK.isRunning) {

                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    // The selector is read every round. A value outside 0 to 3
                                    // clicks nothing, and in endless mode the loop then cycles
                                    // without sleeping until stopped.
                                    int viewLimitType = detailBean.getViewLimitType();
                                    switch (viewLimitType) {
                                        case 0:

                                            ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                                    0,
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());

                                            break;
                                        case 1:

                                            ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(),
                                                    detailBean.getViewLimitValue(),
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());


                                            break;
                                        case 2:


                                            ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(),
                                                    detailBean.getRect(),
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());


                                            break;
                                        case 3:
                                            // getViewLimitValue holds a 1-based position. For
                                            // example, "3" gives index 2, while "1", "0" or any
                                            // value up to 1 all give index 0.
                                            int value = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                            int index = value - 1;
                                            if (index <= 0) {
                                                index = 0;
                                            }

                                            ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                                    index,
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());
                                            break;
                                    }

                                }
                            } else {

                                // Counted version of the loop above, with the same four selectors.
                                for (int i = 0; i < detailBean.getRepeat(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    int viewLimitType = detailBean.getViewLimitType();
                                    switch (viewLimitType) {
                                        case 0:

                                            ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                                    0,
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());

                                            break;
                                        case 1:

                                            ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(),
                                                    detailBean.getViewLimitValue(),
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());


                                            break;
                                        case 2:


                                            ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(),
                                                    detailBean.getRect(),
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());


                                            break;
                                        case 3:
                                            int value = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                            int index = value - 1;
                                            if (index <= 0) {
                                                index = 0;
                                            }

                                            ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                                    index,
                                                    detailBean.getOffsetX(),
                                                    detailBean.getOffsetY(),
                                                    detailBean.getDruation());
                                            break;
                                    }

                                }

                            }

                            break;
                        // A single long press through the same four selectors. The repeat count
                        // and getDruation are not used.
                        case VIEW_LONG_CLICK_ID:

                            // The hold time is fixed at 2000 in every branch instead of
                            // getDruation.
                            int viewLimitType1 = detailBean.getViewLimitType();
                            switch (viewLimitType1) {
                                case 0:

                                    // Selector 0 again targets the first matching view, with the
                                    // stored offsets.
                                    ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                            0,
                                            detailBean.getOffsetX(),
                                            detailBean.getOffsetY(),
                                            2000);

                                    break;
                                case 1:

                                    ActionAsSDK.getInstance().clickViewIDByText(detailBean.getViewID(),
                                            detailBean.getViewLimitValue(),
                                            detailBean.getOffsetX(),
                                            detailBean.getOffsetY(),
                                            2000);


                                    break;
                                case 2:


                                    ActionAsSDK.getInstance().clickViewIDByRect(detailBean.getViewID(),
                                            detailBean.getRect(),
                                            detailBean.getOffsetX(),
                                            detailBean.getOffsetY(),
                                            2000);


                                    break;
                                case 3:
                                    int value = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                    int index = value - 1;
                                    if (index <= 0) {
                                        index = 0;
                                    }

                                    ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(),
                                            index,
                                            detailBean.getOffsetX(),
                                            detailBean.getOffsetY(),
                                            2000);
                                    break;
                            }


                            break;
                        // Clicks every view that matches and runs the child list after each click.
                        case VIEW_CLICK_ALL_ID:
                            // Selectors 0 to 2 choose which lookup finds the views. There is no
                            // position selector, and other values do nothing. A null result from a
                            // lookup is skipped.
                            int viewLimitType11 = detailBean.getViewLimitType();
                            switch (viewLimitType11) {
                                case 0:
                                    List<TextBean> viewBeanList = ActionAsSDK.getInstance().findAllViewByID(detailBean.getViewID());
                                    if (null != viewBeanList) {
                                        // Each match is clicked at its reported click point,
                                        // without the stored offsets. The full child list runs
                                        // after every click, so three matches give three clicks,
                                        // each followed by the whole list.
                                        for (TextBean textBean : viewBeanList) {

                                            ActionAsSDK.getInstance().clickXY(textBean.getClickX(),
                                                    textBean.getClickY());

                                            // doActionList stops early once SDK.isRunning is
                                            // false. This loop has no stop check of its own.
                                            doActionList(autoThread, detailBean);

                                        }
                                    }
                                    break;
                                case 1:

                                    List<TextBean> viewBeanList01 = ActionAsSDK.getInstance().findAllViewByIDAndText(detailBean.getViewID(),
                                            detailBean.getViewLimitValue());
                                    //制造点击
                                    if (null != viewBeanList01) {
                                        for (TextBean textBean : viewBeanList01) {
                                            ActionAsSDK.getInstance().clickXY(textBean.getClickX(),
                                                    textBean.getClickY());
                                            doActionList(autoThread, detailBean);

                                        }
                                    }

                                    break;
                                case 2:
                                    List<TextBean> viewBeanList02 = ActionAsSDK.getInstance().findAllViewByIDAndRect(detailBean.getViewID(),
                                            detailBean.getRect());
                                    //制造点击
                                    if (null != viewBeanList02) {

                                        for (TextBean textBean : viewBeanList02) {

                                            ActionAsSDK.getInstance().clickXY(textBean.getClickX(),
                                                    textBean.getClickY());
                                            doActionList(autoThread, detailBean);
                                        }

                                    }
                                    break;
                            }
                            break;

                        // Types getText into a view chosen by the usual four selectors.
                        case VIEW_INPUT:
                            // Selector 0 fills the first match, 1 filters by getViewLimitValue
                            // text, 2 by rect, and 3 by 1-based position. Other values type
                            // nothing.
                            int viewLimitType2 = detailBean.getViewLimitType();
                            switch (viewLimitType2) {
                                case 0:
                                    ActionAsSDK.getInstance().inputTextByViewID(detailBean.getViewID(),
                                            0, detailBean.getText());
                                    break;
                                case 1:
                                    ActionAsSDK.getInstance().inputTextByViewIDAndText(detailBean.getViewID(),
                                            detailBean.getViewLimitValue(),
                                            detailBean.getText());

                                    break;
                                case 2:

                                    ActionAsSDK.getInstance().inputTextByViewIDAndRect(detailBean.getViewID(),
                                            detailBean.getRect(), detailBean.getText());
                                    break;
                                case 3:
                                    // The same 1-based to 0-based conversion: "2" targets index 1,
                                    // and anything up to 1 targets index 0.
                                    int value = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                    int index = value - 1;
                                    if (index <= 0) {
                                        index = 0;
                                    }

                                    ActionAsSDK.getInstance().inputTextByViewID(detailBean.getViewID(),
                                            index, detailBean.getText());

                                    break;
                            }
                            break;
                        // Both constants run the same code. The wanted switch state comes from
                        // isChecked, not from which of the two constants was chosen.
                        case VIEW_CHECKED:
                        case VIEW_UNCHECKED:
                            // Selector 1 here filters by getText, while the other selector-1
                            // branches in this method use getViewLimitValue.
                            int viewLimitType3 = detailBean.getViewLimitType();
                            switch (viewLimitType3) {
                                case 0:
                                    ActionAsSDK.getInstance().controlSwitchViewByID(detailBean.getViewID(), 0, detailBean.isChecked());
                                    break;
                                case 1:
                                    // Passes isChecked as the target state to
                                    // controlSwitchViewByIDAndText.
                                    ActionAsSDK.getInstance().controlSwitchViewByIDAndText(detailBean.getViewID(),
                                            detailBean.getText(), detailBean.isChecked());

                                    break;
                                case 2:

                                    ActionAsSDK.getInstance().controlSwitchViewByIDAndRect(detailBean.getViewID(),
                                            detailBean.getRect(), detailBean.isChecked());
                                    break;
                                case 3:
                                    int value = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                    int index = value - 1;
                                    if (index <= 0) {
                                        index = 0;
                                    }
                                    ActionAsSDK.getInstance().controlSwitchViewByID(detailBean.getViewID(), index, detailBean.isChecked());
                                    break;
                            }
                            break;
                        // Runs the child list once per list-view item, capped by a count taken
                        // from getText.
                        case VIEW_LISTVIEW:


                            //返回类型是map集合

                            Map<Integer, List<AccessibilityNodeInfo>> integerAccessibilityNodeInfoMap = ActionAsSDK.getInstance().recycelListView(detailBean.getViewID());

                            // A null or empty map runs nothing. Only the map's size is used; the
                            // node lists themselves are not given to the child steps.
                            if (null != integerAccessibilityNodeInfoMap) {
                                if (integerAccessibilityNodeInfoMap.size() > 0) {

                                    // The cap is the text read as an int. Text "3" with 5 items
                                    // runs the child list 3 times; "8" with 5 items runs it 5
                                    // times; 0 or a negative value runs it zero times.
                                    int rep = MathUtils.getIntValue(detailBean.getText());
                                    if (rep < integerAccessibilityNodeInfoMap.size()) {
                                        //小于控件认为的次数

                                        for (int i = 0; i < rep; i++) {
                                            doActionList(autoThread, detailBean);
                                        }
                                    } else {

                                        // Taken when the cap is at least the item count, so the
                                        // list runs once per item.
                                        for (int i = 0; i < integerAccessibilityNodeInfoMap.size(); i++) {
                                            doActionList(autoThread, detailBean);
                                        }

                                    }
                                }
                            }


                            break;
                        // Branches on whether the view with the given ID shows the given text, as
                        // judgeViewText decides.
                        case VIEW_FIND_TEXT:
                            // True runs the child list and false runs the else list. Both go
                            // through doAction, so goto windows and disabled flags still apply to
                            // each child.
                            boolean b = ActionAsSDK.getInstance().judgeViewText(detailBean.getViewID(), detailBean.getText());
                            if (b) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Branches on a view's checked state matched against isChecked.
                        case VIEW_FIND_CHECK:
                            // The then-list runs when the live state equals the stored one. For
                            // example, stored true and a checked view run the child list.
                            boolean viewState = ActionAsSDK.getInstance().getViewState(detailBean.getViewID());
                            if (viewState == detailBean.isChecked()) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Branches on the foreground package name.
                        case VIEW_FIND_PACKNAME:
                            String pack = ActionAsSDK.getInstance().findPackName();
                            // An empty package name runs neither branch. Otherwise the name must
                            // equal getText exactly for the child list to run.
                            if (!TextUtils.isEmpty(pack)) {
                                if (pack.equals(detailBean.getText())) {
                                    doActionList(autoThread, detailBean);
                                } else {
                                    doElseActionList(autoThread, detailBean);
                                }
                            }
                            break;
                        // Same as the package check, but against the current activity name.
                        case VIEW_FIND_ACTIVITY:
                            String activity = ActionAsSDK.getInstance().findActivityName();
                            if (!TextUtils.isEmpty(activity)) {
                                if (activity.equals(detailBean.getText())) {
                                    doActionList(autoThread, detailBean);
                                } else {
                                    doElseActionList(autoThread, detailBean);
                                }
                            }

                            break;

                        // Polls for a view ID and clicks it once it appears. Nothing runs on
                        // timeout beyond a tip.
                        case VIEW_WAIT_ID_CLICK:
                            // The poll count is timeout/50, and each miss sleeps 100 ms. A timeout
                            // of 3000 therefore gives 60 polls and roughly 6 s of sleeping. A
                            // timeout under 50 gives zero polls: no click and no timeout tip.
                            int num = detailBean.getTimeout();
                            int time = num / 50;

                            // Pause and stop are checked before each poll. A stop breaks out
                            // silently, without the timeout tip.
                            for (int i = 0; i < time; i++) {

                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                //try each time
                                boolean hasViewID = ActionAsSDK.getInstance().findHasViewID(detailBean.getViewID());
                                // Once found, the code waits 500 ms and then clicks the first
                                // match, index 0, with no offset and a press of 50.
                                if (hasViewID) {
                                    //do click
                                    tip("发现目标控件ID");

                                    mySleep(autoThread,500);
                                    // The click uses fixed arguments and ignores the stored
                                    // offsets and duration.
                                    ActionAsSDK.getInstance().clickViewID(detailBean.getViewID(), 0, 0, 0, 50);
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    // The timeout tip appears only after the last poll misses.
                                    if (i == time - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }
                            break;
                        // Polls for a view ID, then branches on whether it appeared.
                        case VIEW_WAIT_ID_IF:
                            int num1 = detailBean.getTimeout();
                            int time1 = num1 / 50;
                            // hasChild keeps the last poll's answer. A stop before any hit leaves
                            // it false, so the else branch is entered, and doElseActionList
                            // returns at once while stopped.
                            boolean hasChild = false;
                            for (int i = 0; i < time1; i++) {

                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                //try each time
                                hasChild = ActionAsSDK.getInstance().findHasViewID(detailBean.getViewID());
                                if (hasChild) {

                                    tip("发现目标控件ID");

                                    break;
                                } else {
                                    mySleep(autoThread,100);

                                    if (i == time1 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }
                            // The branch is taken after polling ends, whether by a hit, by timeout
                            // or by stop.
                            if (hasChild) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Polls until the view shows the text, then branches. Its poll count and
                        // sleeps match the wait above.
                        case VIEW_WAIT_ID_TEXT:
                            int num2 = detailBean.getTimeout();
                            int time2 = num2 / 50;
                            boolean jud = false;
                            // timeout/50 polls with 100 ms sleeps on each miss. For example, a
                            // timeout of 1000 gives 20 polls.
                            for (int i = 0; i < time2; i++) {
                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                //try each time
                                boolean jud01 = ActionAsSDK.getInstance().judgeViewText(detailBean.getViewID(), detailBean.getText());
                                if (jud01) {
                                    tip("发现目标");

                                    jud = true;
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    if (i == time2 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }
                            if (jud) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Polls until the foreground package equals getText, then branches.
                        case VIEW_WAIT_PACKNAME:
                            int num3 = detailBean.getTimeout();
                            int time3 = num3 / 50;
                            boolean isEnd = false;
                            for (int i = 0; i < time3; i++) {
                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                //try each time
                                String name = ActionAsSDK.getInstance().findPackName();
                                // The comparison is an exact equals on the name findPackName
                                // returns, repeated on every poll.
                                if (name.equals(detailBean.getText())) {

                                    isEnd = true;
                                    tip("发现目标应用打开");
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    if (i == time3 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }

                            // isEnd is set only on a match, so a timeout or a stop leads to the
                            // else list.
                            if (isEnd) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Same polling as the package wait, but on the activity name.
                        case VIEW_WAIT_ACTIVITY:
                            int num4 = detailBean.getTimeout();
                            int time4 = num4 / 50;
                            boolean isEnd01 = false;
                            for (int i = 0; i < time4; i++) {
                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                //try each time
                                String name = ActionAsSDK.getInstance().findActivityName();
                                if (name.equals(detailBean.getText())) {
                                    isEnd01 = true;
                                    tip("发现目标应用打开");
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    if (i == time4 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }

                            if (isEnd01) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }

                            break;
                        // Clicks one occurrence of getText on screen. Which occurrence is clicked
                        // depends on getViewLimitType.
                        case TEXT_CLICK:
                            // findTargetText returns every occurrence. A null or empty result only
                            // logs the not-found tip.
                            List<TextBean> beanList = ActionAsSDK.getInstance().findTargetText(detailBean.getText());
                            if (null != beanList) {
                                if (beanList.size() > 0) {

                                    // Selector 1 clicks the first text lying wholly inside the
                                    // rect, 0 the first occurrence, and 2 a 1-based position.
                                    // Other values click nothing.
                                    int viewLimitType4 = detailBean.getViewLimitType();
                                    switch (viewLimitType4) {
                                        // When no occurrence lies inside the rect, nothing is
                                        // clicked and no tip is logged.
                                        case 1:


                                            for (TextBean textBean : beanList) {
                                                // Builds the text's bounds so that Rect.contains can
                                                // test whether it lies entirely within the detail
                                                // rect.
                                                Rect r = new Rect(textBean.getLeft(), textBean.getTop(), textBean.getRight(), textBean.getBottom());
                                                if (detailBean.getRect().contains(r)) {
                                                    clickNormalTextBean(autoThread, detailBean, textBean);
                                                    // The break leaves the for loop after the first
                                                    // contained match, so at most one text is clicked,
                                                    // though that click may repeat.
                                                    break;
                                                }
                                            }


                                            break;
                                        case 0:
                                            clickNormalTextBean(autoThread, detailBean, beanList.get(0));
                                            break;
                                        case 2:
                                            // The position is 1-based and clamped at both ends.
                                            // "0" or "1" picks the first; "5" with 3 matches picks
                                            // the last.
                                            int integer = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                            int index = integer - 1;
                                            if (index <= 0) {
                                                index = 0;
                                            }

                                            // A position past the end falls back to the last
                                            // occurrence instead of failing.
                                            if (index > beanList.size() - 1) {
                                                clickNormalTextBean(autoThread, detailBean, beanList.get(beanList.size() - 1));
                                                break;
                                            }
                                            clickNormalTextBean(autoThread, detailBean, beanList.get(index));
                                            break;
                                    }

                                } else {
                                    tip("没发现目标文字");
                                }
                            } else {
                                tip("没发现目标文字");
                            }
                            break;
                        // Clicks every occurrence once, in the order findTargetText returns them.
                        case TEXT_CLICK_ALL:
                            // Each click uses the occurrence's click point plus the offset and
                            // lasts getDruation. The repeat count is not used.
                            List<TextBean> beanList01 = ActionAsSDK.getInstance().findTargetText(detailBean.getText());

                            if (null != beanList01) {

                                if (beanList01.size() > 0) {

                                    for (TextBean textBean : beanList01) {

                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        ActionAsSDK.getInstance().clickXYDuration(textBean.getClickX() + detailBean.getOffsetX(),
                                                textBean.getClickY() + detailBean.getOffsetY(),
                                                detailBean.getDruation());
                                        // A fixed one-second gap between occurrences; as a single
                                        // 1000 ms sleep it is not sliced.
                                        mySleep(autoThread,1000);
                                    }
                                } else {
                                    tip("没发现目标文字");
                                }

                            } else {
                                tip("没发现目标文字");
                            }


                            break;
                        // Branches on whether text is present anywhere on screen or within the
                        // rect.
                        case TEXT_IF:
                            int viewLimitType4 = detailBean.getViewLimitType();
                            switch (viewLimitType4) {
                                case 0:
                                    // A substring test on the combined screen text from
                                    // findAllText01. For example, "OK" is also found inside
                                    // "BOOK".
                                    if (ActionAsSDK.getInstance().findAllText01().contains(detailBean.getText())) {

                                        doActionList(autoThread, detailBean);


                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }

                                    break;

                                case 1:

                                    // Selector 1 reads only the text inside the rect. Selectors
                                    // other than 0 and 1 run neither list.
                                    String allText011 = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());


                                    if (allText011.contains(detailBean.getText())) {

                                        doActionList(autoThread, detailBean);


                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }

                                    break;

                            }
                            break;
                        // Polls for text on screen or in the rect, then branches. Selector values
                        // other than 0 and 1 do nothing.
                        case TEXT_WAIT:
                            int viewLimitType5 = detailBean.getViewLimitType();
                            switch (viewLimitType5) {
                                case 0:
                                    // timeout/50 polls with 100 ms sleeps, the same scheme as the
                                    // view waits.
                                    int num6 = detailBean.getTimeout();
                                    int time6 = num6 / 50;
                                    boolean isEnd011 = false;
                                    for (int i = 0; i < time6; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        //try each time
                                        if (ActionAsSDK.getInstance().findAllText01().contains(detailBean.getText())) {
                                            isEnd011 = true;
                                            tip("发现目标文字");
                                            break;
                                        } else {
                                            mySleep(autoThread,100);
                                            if (i == time6 - 1) {
                                                tip("等待超时");
                                            }
                                        }
                                    }

                                    if (isEnd011) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }
                                    break;

                                // The rect variant reads the text inside the rect afresh on every
                                // poll.
                                case 1:

                                    int num66 = detailBean.getTimeout();
                                    int time66 = num66 / 50;
                                    boolean isEnd0111 = false;
                                    for (int i = 0; i < time66; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        //try each time
                                        String allText01 = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                                        if (allText01.contains(detailBean.getText())) {
                                            isEnd0111 = true;
                                            tip("发现目标文字");
                                            break;
                                        } else {
                                            mySleep(autoThread,100);
                                            if (i == time66 - 1) {
                                                tip("等待超时");
                                            }
                                        }
                                    }

                                    if (isEnd0111) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }


                                    break;

                            }


                            break;
                        // Types getText at position getValue. isCover chooses between the cover
                        // and no-cover calls.
                        case TEXT_INPUT:


                            // Only this flag decides which inputTextByPosition variant runs; the
                            // position and text are the same for both.
                            if (detailBean.isCover()){

                                ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(),
                                        detailBean.getText());

                            }else {

                                ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(),
                                        detailBean.getText());
                            }
                            break;
                        // Fetches text over HTTP from the URL in getText and types the response
                        // body.
                        case TEXT_INPUT_HTTP:

                            // The request is asynchronous: execute returns at once and the
                            // callbacks run later. The step's delay and the following steps
                            // therefore do not wait for the response. On error only a tip is
                            // logged.
                            if (detailBean.isPost()){
                                OkHttpUtils.post().url(detailBean.getText()).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        tip("网络请求出错！");
                                    }
                                    @Override
                                    public void onResponse(String response) {

                                        // The response is typed with the same position and cover
                                        // rules as TEXT_INPUT.
                                        if (detailBean.isCover()){

                                            ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(),
                                                    response);

                                        }else {

                                            ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(),
                                                    response);
                                        }

                                    }
                                });

                            }else {
                                // The GET variant behaves the same as the POST one above.
                                OkHttpUtils.get().url(detailBean.getText()).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        tip("网络请求出错！");
                                    }
                                    @Override
                                    public void onResponse(String response) {
                                        if (detailBean.isCover()){

                                            ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(),
                                                    response);

                                        }else {

                                            ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(),
                                                    response);
                                        }

                                    }
                                });
                            }



                            break;
                        // The whole stored string list goes to inputTextByForm in one call.
                        case TEXT_INPUT_FROM:

                            ActionAsSDK.getInstance().inputTextByForm(detailBean.getStringList());


                            break;
                        // Types a random number from RandomUtil.getRandomNum(100000, 999999) at
                        // position 0; both bounds have six digits.
                        case TEXT_INPUT_RANDOM_INT:

                            ActionAsSDK.getInstance().inputTextByPosition(0,
                                    "" + RandomUtil.getRandomNum(100000, 999999));

                            break;
                        // Types a random string from RandomUtil.getRandomString(6) at position 0.
                        case TEXT_INPUT_RANDOM_STRING:


                            ActionAsSDK.getInstance().inputTextByPosition(0,
                                    RandomUtil.getRandomString(6));


                            break;
                        // Picks one entry from a stored text list according to the current repeat
                        // round, so each round can type a different value.
                        case TEXT_INPUT_LIBRARY:

                            List<String> stringList = detailBean.getStringList();

                            // Finds the automation that owns this step. If it is the running main
                            // automation, SDK.repeatTime gives the round; otherwise the nested
                            // SDK.repeatTimeInsign does.
                            String id1 = bean.getAutoID();
                            AutoBean searchByID = AutoBeanSqlUtil.getInstance().searchByID(id1);

                            // Index is round minus 1 while that stays below size minus 1;
                            // otherwise the last entry is used. With 3 entries, round 1 types
                            // entry 0, round 2 types entry 1, and round 3 or later types entry 2.
                            if (searchByID.getAutoID().equals(SDK.nowAutoID)) {
                                //主自动化
                                if (SDK.repeatTime - 1 < stringList.size() - 1) {

                                    String s = stringList.get(SDK.repeatTime - 1);

                                    ActionAsSDK.getInstance().inputTextByPosition(0,
                                            s);

                                } else {

                                    // Rounds past the end of the list keep reusing the last entry.
                                    ActionAsSDK.getInstance().inputTextByPosition(0,
                                            stringList.get(stringList.size() - 1));

                                }

                            } else {
                                // The nested counter starts at 1 in doInsignAutoBean and grows by
                                // one per nested round.
                                if (SDK.repeatTimeInsign - 1 < stringList.size() - 1) {
                                    String s = stringList.get(SDK.repeatTimeInsign - 1);
                                    ActionAsSDK.getInstance().inputTextByPosition(0,
                                            s);
                                } else {

                                    ActionAsSDK.getInstance().inputTextByPosition(0,
                                            stringList.get(stringList.size() - 1));

                                }

                            }


                            break;
                        // Types a random entry from the stored list.
                        case TEXT_INPUT_LIBRARY_RANDOM:
                            List<String> stringList1 = detailBean.getStringList();
                            int size = stringList1.size();
                            // The index is drawn from 0 to size minus 1 by
                            // RandomUtil.getRandomNum.
                            int random = RandomUtil.getRandomNum(0, size - 1);

                            ActionAsSDK.getInstance().inputTextByPosition(0,
                                    stringList1.get(random));

                            break;
                        // Picks a stored user name and password pair by repeat round, indexing
                        // exactly as TEXT_INPUT_LIBRARY does.
                        case TEXT_INPUT_LIBRARY_USERNAME:


                            // A list of TextUserName pairs. The main or nested round counter is
                            // chosen by comparing the owning automation with SDK.nowAutoID.
                            List<TextUserName> userNameList = detailBean.getUserNameList();
                            String id = bean.getAutoID();
                            AutoBean searchByID01 = AutoBeanSqlUtil.getInstance().searchByID(id);
                            if (searchByID01.getAutoID().equals(SDK.nowAutoID)) {
                                //主自动化
                                if (SDK.repeatTime - 1 < userNameList.size() - 1) {

                                    TextUserName userName = userNameList.get(SDK.repeatTime - 1);


                                    // Each pair becomes a two-element list, user name first and
                                    // password second, for inputTextByForm.
                                    List<String> userPass = new ArrayList<>();
                                    userPass.add(userName.getUserName());
                                    userPass.add(userName.getPassword());

                                    ActionAsSDK.getInstance().inputTextByForm(userPass);

                                } else {


                                    TextUserName userName = userNameList.get(userNameList.size() - 1);


                                    List<String> userPass = new ArrayList<>();
                                    userPass.add(userName.getUserName());
                                    userPass.add(userName.getPassword());

                                    ActionAsSDK.getInstance().inputTextByForm(userPass);

                                }

                            } else {
                                // The nested-round branch: with 2 pairs, nested round 1 uses pair
                                // 0 and round 2 or later uses pair 1.
                                if (SDK.repeatTimeInsign - 1 < userNameList.size() - 1) {

                                    TextUserName userName = userNameList.get(SDK.repeatTimeInsign - 1);


                                    List<String> userPass = new ArrayList<>();
                                    userPass.add(userName.getUserName());
                                    userPass.add(userName.getPassword());

                                    ActionAsSDK.getInstance().inputTextByForm(userPass);

                                } else {

                                    TextUserName userName = userNameList.get(userNameList.size() - 1);


                                    List<String> userPass = new ArrayList<>();
                                    userPass.add(userName.getUserName());
                                    userPass.add(userName.getPassword());

                                    ActionAsSDK.getInstance().inputTextByForm(userPass);

                                }

                            }


                            break;
                        // Finds a stored image on screen and clicks it through clickImg, which
                        // applies the similarity threshold and repeat.
                        case IMG_CLICK:
                            int viewLimitType6 = detailBean.getViewLimitType();
                            switch (viewLimitType6) {
                                case 0:

                                    // Selector 0 matches against a full-screen capture from
                                    // LoopUtils.cutFull.
                                    Bitmap source = LoopUtils.cutFull();
                                    Bitmap target = ImgUtil.stringToBitMap(detailBean.getImgString());
                                    // Both screenshot and template are scaled by 0.5 before
                                    // matching, so the match comes back in half-size coordinates.
                                    source = ImgUtil.zoomImg(source, 0.5f);
                                    target = ImgUtil.zoomImg(target, 0.5f);
                                    org.opencv.core.FastResultBean oneTarget = OpenCVUtils.findOneTarget(source, target);

                                    if (null != oneTarget) {
                                        // Scales the match back to screen size. For example, a
                                        // half-size match at (210,340) of size 40x30 becomes
                                        // (420,680) of size 80x60, and clickImg then clicks its
                                        // centre (460,710) plus the offset.
                                        oneTarget.setX(oneTarget.getX() * 2);
                                        oneTarget.setY(oneTarget.getY() * 2);
                                        oneTarget.setWidth(oneTarget.getWidth() * 2);
                                        oneTarget.setHeight(oneTarget.getHeight() * 2);
                                    }

                                    clickImg(autoThread, detailBean, oneTarget);

                                    break;
                                // Any other selector matches inside a crop of the rect, without
                                // scaling.
                                default:
                                    Rect rect = detailBean.getRect();

                                    Bitmap bitmap = LoopUtils.cutRect(rect);
                                    org.opencv.core.FastResultBean oneTarget1 = OpenCVUtils.findOneTarget(bitmap,
                                            ImgUtil.stringToBitMap(detailBean.getImgString()));

                                    if (null != oneTarget1) {
                                        // Shifts the match from crop coordinates to screen
                                        // coordinates. With rect.left 100, rect.top 500 and a
                                        // match at (30,40), the result is (130,540); width and
                                        // height stay unchanged.
                                        int x = rect.left + oneTarget1.getX();
                                        int y = rect.top + oneTarget1.getY();
                                        oneTarget1.setX(x);
                                        oneTarget1.setY(y);
                                    }

                                    // clickImg also handles a null result, with a tip.
                                    clickImg(autoThread, detailBean, oneTarget1);

                                    break;

                            }
                            break;
                        // Clicks every match of the stored image. findAllTarget applies getPicLike
                        // and reports each match through the listener.
                        case IMG_CLICK_ALL:
                            int viewLimitType7 = detailBean.getViewLimitType();
                            switch (viewLimitType7) {
                                case 0:

                                    // The full-screen variant uses unscaled images, unlike
                                    // IMG_CLICK, so match coordinates are already screen
                                    // coordinates.
                                    OpenCVUtils.findAllTarget(LoopUtils.cutFull(),
                                            ImgUtil.stringToBitMap(detailBean.getImgString()),
                                            detailBean.getPicLike(), new OpenCVUtils.OnFindingListener() {
                                                @Override
                                                public void result(boolean flag, FastResultBean fastResultBean) {

                                                    if (null != fastResultBean) {

                                                        // Clicks the match centre with integer halves. x 400
                                                        // with width 61 gives 430. No offset, duration or
                                                        // repeat is applied.
                                                        int x = fastResultBean.getX() + (fastResultBean.getWidth() / 2);
                                                        int y = fastResultBean.getY() + (fastResultBean.getHeight() / 2);
                                                        ActionAsSDK.getInstance().clickXY(x, y);

                                                    }
                                                }
                                            });

                                    break;
                                default:
                                    // The rect variant crops first, so each result is shifted by
                                    // the rect origin before its centre is clicked.
                                    Rect rect1 = detailBean.getRect();

                                    OpenCVUtils.findAllTarget(LoopUtils.cutRect(rect1),
                                            ImgUtil.stringToBitMap(detailBean.getImgString()),
                                            detailBean.getPicLike(),
                                            new OpenCVUtils.OnFindingListener() {
                                                @Override
                                                public void result(boolean flag, FastResultBean fastResultBean) {

                                                    if (null != fastResultBean) {
                                                        // Converts crop coordinates to screen coordinates,
                                                        // as IMG_CLICK does for a single match.
                                                        int x = rect1.left + fastResultBean.getX();
                                                        int y = rect1.top + fastResultBean.getY();

                                                        fastResultBean.setX(x);
                                                        fastResultBean.setY(y);


                                                        // The centre is taken from the shifted position.
                                                        // With rect.left 100, a match x of 20 and a width of
                                                        // 40, px is 140.
                                                        int px = fastResultBean.getX() + (fastResultBean.getWidth() / 2);
                                                        int py = fastResultBean.getY() + (fastResultBean.getHeight() / 2);
                                                        ActionAsSDK.getInstance().clickXY(px, py);

                                                    }
                                                }
                                            });

                                    break;

                            }
                            break;
                        // Finds the stored image and drags it to point 0 through drapImg.
                        case IMG_DRAP:
                            int viewLimitType8 = detailBean.getViewLimitType();
                            switch (viewLimitType8) {
                                case 0:


                                    // The full-screen variant matches without scaling.
                                    org.opencv.core.FastResultBean oneTarget = OpenCVUtils.findOneTarget(LoopUtils.cutFull(),
                                            ImgUtil.stringToBitMap(detailBean.getImgString()));

                                    drapImg(detailBean, oneTarget);

                                    break;
                                default:
                                    // The rect variant shifts the match to screen coordinates
                                    // before dragging.
                                    Rect rect = detailBean.getRect();

                                    Bitmap bitmap = LoopUtils.cutRect(rect);
                                    org.opencv.core.FastResultBean oneTarget1 = OpenCVUtils.findOneTarget(bitmap,
                                            ImgUtil.stringToBitMap(detailBean.getImgString()));

                                    if (null != oneTarget1) {
                                        int x = rect.left + oneTarget1.getX();
                                        int y = rect.top + oneTarget1.getY();
                                        oneTarget1.setX(x);
                                        oneTarget1.setY(y);
                                    }

                                    drapImg(detailBean, oneTarget1);

                                    break;

                            }
                            break;
                        // Branches on whether the stored image is on screen with enough
                        // similarity; judegImg makes that choice.
                        case IMG_IF:
                            int viewLimitType10 = detailBean.getViewLimitType();
                            switch (viewLimitType10) {
                                case 0:

                                    // The full-screen variant matches against an unscaled capture.
                                    org.opencv.core.FastResultBean oneTarget = OpenCVUtils.findOneTarget(LoopUtils.cutFull(),
                                            ImgUtil.stringToBitMap(detailBean.getImgString()));

                                    judegImg(autoThread, detailBean, oneTarget);
                                    break;

                                default:
                                    // For the rect variant, the crop is written to a JPG file and
                                    // decoded back before matching, unlike IMG_CLICK, which
                                    // matches the cropped bitmap directly.
                                    Rect rect = detailBean.getRect();

                                    Bitmap bitmap = LoopUtils.cutRect(rect);

                                    String name = TimeUtils.createID();
                                    // The file name comes from TimeUtils.createID, so each check
                                    // writes a new file.
                                    String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, name);
                                    org.opencv.core.FastResultBean oneTarget1 = OpenCVUtils.findOneTarget(
                                            BitmapFactory.decodeFile(path),
                                            ImgUtil.stringToBitMap(detailBean.getImgString()));


                                    judegImg(autoThread, detailBean, oneTarget1);
                                    break;

                            }

                            break;
                        // Polls for the stored image until it matches with enough similarity, then
                        // branches.
                        case IMG_WAIT:
                            int viewLimitType9 = detailBean.getViewLimitType();
                            switch (viewLimitType9) {
                                case 0:
                                    int num66 = detailBean.getTimeout();
                                    // timeout/50 polls, with a new capture and a new match on
                                    // every poll and 100 ms sleeps on each miss.
                                    int time66 = num66 / 50;
                                    boolean isEnd0111 = false;
                                    for (int i = 0; i < time66; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        //try each time
                                        org.opencv.core.FastResultBean oneCirle = OpenCVUtils.findOneTarget(LoopUtils.cutFull(),
                                                ImgUtil.stringToBitMap(detailBean.getImgString()));

                                        // A null match and a match below the threshold are handled
                                        // the same way: sleep, and give the timeout tip only on
                                        // the last poll.
                                        if (null!=oneCirle){

                                            // Passes when the match's getLikeNum reaches
                                            // getPicLike; equal counts as found.
                                            if (oneCirle.getLikeNum() >= detailBean.getPicLike()) {
                                                isEnd0111 = true;
                                                tip("发现目标图片");
                                                break;
                                            } else {
                                                mySleep(autoThread,100);
                                                if (i == time66 - 1) {
                                                    tip("等待超时");
                                                }
                                            }

                                        }else {


                                            mySleep(autoThread,100);
                                            if (i == time66 - 1) {
                                                tip("等待超时");
                                            }

                                        }


                                    }

                                    if (isEnd0111) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }

                                    break;

                                // The rect variant writes each poll's crop to a new JPG and
                                // decodes it back, as IMG_IF does. Selectors other than 0 and 1 do
                                // nothing.
                                case 1:
                                    int num661 = detailBean.getTimeout();
                                    int time661 = num661 / 50;
                                    boolean isEnd01111 = false;
                                    for (int i = 0; i < time661; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }


                                        //try each time
                                        String name = TimeUtils.createID();

                                        // One file per poll; a timeout of 1000 can write up to 20
                                        // files.
                                        String path = ImgUtil.saveBitmpToAPPFileJPG(
                                                LoopUtils.cutRect(detailBean.getRect()),
                                                name);

                                        org.opencv.core.FastResultBean oneCirle = OpenCVUtils.findOneTarget(
                                                BitmapFactory.decodeFile(path),
                                                ImgUtil.stringToBitMap(detailBean.getImgString()));

                                        if (null != oneCirle) {


                                            if (oneCirle.getLikeNum() >= detailBean.getPicLike()) {
                                                isEnd01111 = true;
                                                tip("发现目标图片");
                                                break;
                                            } else {
                                                mySleep(autoThread,100);
                                                if (i == time661 - 1) {
                                                    tip("等待超时");
                                                }
                                            }
                                        } else {

                                            mySleep(autoThread,100);
                                            if (i == time661 - 1) {
                                                tip("等待超时");
                                            }
                                        }
                                    }

                                    if (isEnd01111) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }

                                    break;
                            }
                            break;
                        // Branches on whether the stored colour list is found by
                        // LoopUtils.judgeColorListByRect.
                        case IMG_COLOR_IF:
                            int viewLimitType12 = detailBean.getViewLimitType();
                            switch (viewLimitType12) {
                                case 0:

                                    // Selector 0 covers the whole screen as a rect of MyApp.mWidth
                                    // by MyApp.mHeight from the origin.
                                    Rect rect = new Rect(0, 0, MyApp.mWidth, MyApp.mHeight);
                                    boolean colorList = LoopUtils.judgeColorListByRect(detailBean.getStringList(),
                                            rect);
                                    if (colorList) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }
                                    break;
                                // Any other selector checks within the detail rect.
                                default:
                                    boolean colorList1 = LoopUtils.judgeColorListByRect(detailBean.getStringList(),
                                            detailBean.getRect());
                                    if (colorList1) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }
                                    break;

                            }
                            break;
                        // Polls the colour check until it passes or times out, then branches.
                        case IMG_COLOR_WAIT:
                            int viewLimitType13 = detailBean.getViewLimitType();
                            switch (viewLimitType13) {
                                case 0:

                                    int num66 = detailBean.getTimeout();
                                    int time66 = num66 / 50;
                                    boolean isEnd0111 = false;
                                    for (int i = 0; i < time66; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }

                                        // The full-screen rect is rebuilt on every poll from
                                        // MyApp's stored size.
                                        Rect rect = new Rect(0, 0, MyApp.mWidth, MyApp.mHeight);
                                        boolean colorList = LoopUtils.judgeColorListByRect(detailBean.getStringList(),
                                                rect);
                                        if (colorList) {
                                            isEnd0111 = true;
                                            tip("发现目标颜色");
                                            break;
                                        } else {
                                            mySleep(autoThread,100);
                                            if (i == time66 - 1) {
                                                tip("等待超时");
                                            }
                                        }
                                    }
                                    if (isEnd0111) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }
                                    break;
                                // The rect variant uses the same timeout/50 poll count and 100 ms
                                // sleeps.
                                case 1:

                                    int num661 = detailBean.getTimeout();
                                    int time661 = num661 / 50;
                                    boolean isEnd01111 = false;
                                    for (int i = 0; i < time661; i++) {
                                        if (autoThread.pause) {
                                            autoThread.onPause();
                                        }
                                        if (SDK.isRunning) {
                                        } else {
                                            break;
                                        }
                                        boolean colorList = LoopUtils.judgeColorListByRect(detailBean.getStringList(),
                                                detailBean.getRect());
                                        if (colorList) {
                                            isEnd01111 = true;
                                            tip("发现目标颜色");
                                            break;
                                        } else {
                                            mySleep(autoThread,100);
                                            if (i == time661 - 1) {
                                                tip("等待超时");
                                            }
                                        }

                                    }

                                    if (isEnd01111) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }
                                    break;
                            }
                            break;
                        // Branches on whether the device clock lies inside the stored start and
                        // end times.
                        case TIME_LOCAL:

                            long now = System.currentTimeMillis();
                            long start = TimeUtils.changeStringToLong(detailBean.getStartTime());
                            long end = TimeUtils.changeStringToLong(detailBean.getEndTime());
                            // Both ends are inclusive: a time exactly equal to the end still runs
                            // the then-list. Both bounds are parsed by
                            // TimeUtils.changeStringToLong.
                            if (now >= start && now <= end) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        // Only the start time is used; the end time is not read.
                        case TIME_LOCAL_WAIT:
                            // 等待直到到达开始时间，超时则走否则分支

                            int num77 = detailBean.getTimeout();
                            int time77 = num77 / 50;
                            boolean isEnd0111 = false;
                            for (int i = 0; i < time77; i++) {
                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                // The start is parsed again on each poll and compared with
                                // System.currentTimeMillis.
                                long start7 = TimeUtils.changeStringToLong(detailBean.getStartTime());
                                long now7 = System.currentTimeMillis();
                                if (now7 >= start7) {
                                    isEnd0111 = true;
                                    tip("目标时间到达");
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    if (i == time77 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }

                            if (isEnd0111) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }

                            break;
                        // Asynchronous: getTime returns at once and the branch is chosen in its
                        // callback. The step's delay and the following steps therefore proceed
                        // without the result, and the chosen list runs from the callback, outside
                        // the sequence that called doMethod.
                        case TIME_BEIJIN:
                            HttpUtilXYPro.getInstance().getTime(new OnBasicListener() {
                                @Override
                                public void result(boolean success, String time) {

                                    // The fetched time string is parsed with the same helper as
                                    // the stored bounds, and the window test is inclusive at both
                                    // ends.
                                    long currentNow = TimeUtils.changeStringToLong(time);
                                    long currentStart = TimeUtils.changeStringToLong(detailBean.getStartTime());
                                    long currentEnd = TimeUtils.changeStringToLong(detailBean.getEndTime());

                                    if (currentNow >= currentStart && currentNow <= currentEnd) {
                                        doActionList(autoThread, detailBean);
                                    } else {
                                        doElseActionList(autoThread, detailBean);
                                    }

                                }
                            });

                            break;
                        // Polls LoopUtils.beijingTime until it reaches the start time, then
                        // branches.
                        case TIME_BEIJIN_WAIT:
                            // 等待直到北京时间到达开始时间，超时则走否则分支

                            int num78 = detailBean.getTimeout();
                            int time78 = num78 / 50;
                            boolean is = false;
                            for (int i = 0; i < time78; i++) {

                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }

                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }


                                // An empty result from LoopUtils.beijingTime falls back to
                                // TimeUtils.getCurrentHour for that poll.
                                String beijingTime = LoopUtils.beijingTime();
                                if (TextUtils.isEmpty(beijingTime)) {
                                    beijingTime = TimeUtils.getCurrentHour();
                                }
                                long start7 = TimeUtils.changeStringToLong(beijingTime);
                                long end7 = TimeUtils.changeStringToLong(detailBean.getStartTime());


                                // Reached once the parsed current time is at or past the stored
                                // start. The variable names are reversed here: start7 holds the
                                // current time and end7 the target.
                                if (start7 >= end7) {
                                    is = true;
                                    tip("目标时间到达");
                                    break;
                                } else {
                                    mySleep(autoThread,100);
                                    if (i == time78 - 1) {
                                        tip("等待超时");
                                    }
                                }
                            }

                            if (is) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }

                            break;
                        // Waits a random time between getMinNum and getMaxNum through mySleep.
                        // Waits over 1000 ms honour pause and stop; shorter ones do not.
                        case LOGIC_DELAY:
                            int randomNum = RandomUtil.getRandomNum(detailBean.getMinNum(), detailBean.getMaxNum());
                            mySleep(autoThread,randomNum);
                            break;

                        // The three run-control steps only post a code and return. The subscriber
                        // elsewhere acts on it.
                        case LOGIC_PAUSE:

                            // Code 102 for LOGIC_PAUSE, code 103 for LOGIC_RESUME and code 104 for
                            // LOGIC_STOP, the last being the same code the deny-list check posts.
                            DoAutoBean doAutoBean = new DoAutoBean(102, null);
                            EventBus.getDefault().post(doAutoBean);
                            break;
                        case LOGIC_RESUME:
                            // Reuses the doAutoBean variable declared in the LOGIC_PAUSE case.
                            doAutoBean = new DoAutoBean(103, null);
                            EventBus.getDefault().post(doAutoBean);
                            break;
                        case LOGIC_STOP:
                            doAutoBean = new DoAutoBean(104, null);
                            EventBus.getDefault().post(doAutoBean);

                            break;
                        // LOGIC_IF and VIBRARY_JUDGE both compare two stored variables in
                        // judgeTwoVibrary.
                        case LOGIC_IF:

                            judgeTwoVibrary(autoThread, detailBean);

                            break;
                        // Runs the child list repeatedly. checkBreak can end the loop early when a
                        // break condition is configured.
                        case LOGIC_FOR:

                            // A repeat of -1 loops until stopped or until checkBreak reports true.
                            // Any other value runs up to that many passes, and 0 or a negative
                            // value runs none.
                            if (detailBean.getRepeat() == -1) {

                                while (true) {
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    doActionList(autoThread, detailBean);

                                    // checkBreak runs after each pass, so the child list runs at
                                    // least once before the break condition is tested.
                                    if (!checkBreak(detailBean)) {

                                    } else {
                                        break;
                                    }

                                }
                            } else {

                                // Counted mode: a break condition that is true from the start
                                // still lets one pass run.
                                for (int i = 0; i < detailBean.getRepeat(); i++) {


                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    doActionList(autoThread, detailBean);

                                    if (!checkBreak(detailBean)) {

                                    } else {
                                        break;
                                    }


                                }
                            }


                            break;
                        // Each pass runs one child picked at random instead of the whole list.
                        case LOGIC_FOR_RANDOM:
                            if (detailBean.getRepeat() == -1) {

                                while (true) {
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    // The child list is re-read each pass, and its size bounds the
                                    // random index, drawn from 0 to size minus 1.
                                    List<ActionBean> actionBeanList = detailBean.getActionBeanList();

                                    int actionSize = actionBeanList.size();
                                    int randomNum1 = RandomUtil.getRandomNum(0, actionSize - 1);

                                    ActionBean actionBean = actionBeanList.get(randomNum1);
                                    // Runs the pick through doAction, so goto windows and disabled
                                    // flags apply to it as to any other step.
                                    doAction(autoThread, actionBean);


                                    if (!checkBreak(detailBean)) {

                                    } else {
                                        break;
                                    }

                                }
                            } else {

                                // Counted random mode, with the same break rules as LOGIC_FOR.
                                for (int i = 0; i < detailBean.getRepeat(); i++) {


                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }


                                    List<ActionBean> actionBeanList = detailBean.getActionBeanList();

                                    int actionSize = actionBeanList.size();
                                    int randomNum1 = RandomUtil.getRandomNum(0, actionSize - 1);
                                    ActionBean actionBean = actionBeanList.get(randomNum1);
                                    doAction(autoThread, actionBean);
                                    if (!checkBreak(detailBean)) {

                                    } else {
                                        break;
                                    }


                                }
                            }
                            break;
                        // Runs the child list while the break condition holds: checkBreak serves
                        // here as the continue test.
                        case LOGIC_WHILE:
                            // The condition is tested before each pass. Without hasBreak, or with
                            // a missing variable, checkBreak is false and no pass runs. For
                            // example, counter 0, limit 3 and "<" with a child that adds 1 gives 3
                            // passes.
                            while (checkBreak(detailBean)) {

                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }
                                doActionList(autoThread, detailBean);
                            }
                            break;
                        // Chooses one child by matching a variable's value against each child's
                        // caseValue.
                        case LOGIC_SWITCH:

                            // Only the first variable of the detail is used.
                            VibraryBean vibraryBean = VibraryBeanSqlUtil.getInstance()
                                    .searchByID(detailBean.getVibrary01().getVibraryID());
                            List<ActionBean> switchList = detailBean.getActionBeanList();
                            if (null != vibraryBean) {
                                String value = vibraryBean.getVibraryValue();
                                tip("Switch判断值：" + value);
                                // The first child whose caseValue equals the value exactly is run.
                                // An empty value returns null and so takes the else list.
                                ActionBean actionBean = findCaseValueOfAction(value, switchList);
                                if (actionBean != null) {
                                    doAction(autoThread, actionBean);
                                } else {
                                    // With no match, the else list runs. When the variable itself
                                    // is missing, only a tip is logged and neither list runs.
                                    doElseActionList(autoThread, detailBean);
                                }
                            } else {
                                tip("变量不存在！");
                            }


                            break;
                        // Runs no step itself. It records a jump window that doAction applies to
                        // later steps.
                        case LOGIC_GOTO:

                            ActionBean gotoActionBean = detailBean.getGotoAction();
                            // The source is this step's position and the destination is the
                            // target's, both from AutoUtils.getActionNum. The order relation
                            // between them picks the backward or forward rule in doAction.
                            SDK.mGotoPositionSrc = AutoUtils.getActionNum(bean);
                            SDK.mGotoPositionDes = AutoUtils.getActionNum(gotoActionBean);

                            // The flag is chosen by the target's level. A target in a nested
                            // automation sets gotoFlagInsign, which the next doInsignAutoBean call
                            // clears.
                            boolean isGotoInsign = AutoUtils.isInsignAction(gotoActionBean);
                            //main
                            if (!isGotoInsign) {
                                SDK.gotoFlag = true;
                            } else {
                                SDK.gotoFlagInsign = true;
                            }

                            break;

                        // Stores getText in the first variable through setVibrary, which strips
                        // newlines and trims.
                        case VIBRARY_SET:
                            setVibrary(detailBean.getVibrary01().getVibraryID(), detailBean.getText());
                            break;
                        // Stores the combined text found inside the rect, cleaned the same way.
                        case VIBRARY_SET_RECT:
                            String allText01ByRect = ActionAsSDK.getInstance()
                                    .findAllText01ByRect(detailBean.getRect());
                            setVibrary(detailBean.getVibrary01().getVibraryID(), allText01ByRect);

                            break;
                        // Stores an HTTP response in the first variable.
                        case VIBRARY_SET_HTTP:

                            // Asynchronous like TEXT_INPUT_HTTP. Steps that run before the
                            // response arrives still see the variable's previous value, and on
                            // error only a tip is logged.
                            if (detailBean.isPost()){

                                OkHttpUtils.post().url(detailBean.getText()).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        tip("网络请求出错！");
                                    }
                                    @Override
                                    public void onResponse(String response) {
                                        setVibrary(detailBean.getVibrary01().getVibraryID(),response);
                                    }
                                });

                            }else {


                                OkHttpUtils.get().url(detailBean.getText()).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        tip("网络请求出错！");
                                    }
                                    @Override
                                    public void onResponse(String response) {
                                        setVibrary(detailBean.getVibrary01().getVibraryID(),response);
                                    }
                                });

                            }

                            break;
                        // Adds one to a variable stored as text.
                        case VIBRARY_SET_ADD1:


                            VibraryBean vbean = VibraryBeanSqlUtil.getInstance()
                                    .searchByID(detailBean.getVibrary01().getVibraryID());
                            if (null != vbean) {
                                int integer = MathUtils.getIntValue(vbean.getVibraryValue());
                                // The value is read as an int and written back as its string form.
                                // For example, "4" becomes "5".
                                integer = integer + 1;
                                vbean.setVibraryValue("" + integer);
                                // Written back through add on the same bean, so the change
                                // persists for later reads such as judgeTwoVibrary and checkBreak.
                                VibraryBeanSqlUtil.getInstance().add(vbean);
                                tip("变量设置成功!setVbean02");
                            } else {
                                tip("变量不存在");

                            }


                            break;
                        // Subtracts one in the same way: "4" becomes "3".
                        case VIBRARY_SET_DES1:


                            VibraryBean vbean02 = VibraryBeanSqlUtil.getInstance()
                                    .searchByID(detailBean.getVibrary01().getVibraryID());
                            if (null != vbean02) {
                                int integer = MathUtils.getIntValue(vbean02.getVibraryValue());
                                integer = integer - 1;
                                vbean02.setVibraryValue("" + integer);
                                VibraryBeanSqlUtil.getInstance().add(vbean02);
                                tip("变量设置成功!");
                            } else {
                                tip("变量不存在");

                            }
                            break;
                        // Toggles a boolean-like variable.
                        case VIBRARY_SET_FAN:
                            VibraryBean vbean03 = VibraryBeanSqlUtil.getInstance()
                                    .searchByID(detailBean.getVibrary01().getVibraryID());

                            if (null != vbean03) {
                                String value = vbean03.getVibraryValue();
                                // Only exactly "true" becomes "false". Any other value, including
                                // "True" or an empty string, becomes "true".
                                if (value.equals("true")) {
                                    vbean03.setVibraryValue("false");
                                } else {
                                    vbean03.setVibraryValue("true");
                                }

                                VibraryBeanSqlUtil.getInstance().add(vbean03);
                                tip("变量设置成功!");
                            } else {
                                tip("变量不存在");

                            }


                            break;
                        case VIBRARY_JUDGE:

                            judgeTwoVibrary(autoThread, detailBean);


                            break;
                        // Work that needs the UI is handed to uiMethod. These cases return without
                        // waiting for it.
                        case TOOL_SHORTCUT_APP:
                        case TOOL_SHORTCUT_APP_SHARE:
                        case TOOL_SHORTCUT_RECT_SHARE:

                            uiMethod(detailBean, actionEnum);

                            break;
                        case TOOL_AUTO_USER:

                            uiMethod(detailBean, actionEnum);

                            break;
                        // Passes getText to talkQQ as stored, without checking it.
                        case TOOL_QQ:

                            ActionNormalSDK.getInstance().talkQQ(MyApp.getContext(), detailBean.getText());

                            break;
                        // The call is placed from the permission callback and only when that
                        // callback reports success. The step itself does not wait for the
                        // permission result.
                        case TOOL_CALL:

                            //判断手机权限
                            YYPerUtils.callThree(MyApp.getContext(),
                                    "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                                        @Override
                                        public void result(boolean success, String flag) {
                                            // A denied permission silently skips the call.
                                            if (success) {
                                                ActionNormalSDK.getInstance().call(MyApp.getContext(), detailBean.getText());
                                            }
                                        }
                                    });


                            break;
                        // The three launcher cases pass getText as stored to ActionNormalSDK.
                        case TOOL_URL_SCHEME:
                            ActionNormalSDK.getInstance().openUrlScheme(MyApp.getContext(), detailBean.getText());
                            break;
                        case TOOL_SYS_INTENT:

                            ActionNormalSDK.getInstance().openIntent(MyApp.getContext(), detailBean.getText());
                            break;

                        case TOOL_WEB:

                            ActionNormalSDK.getInstance().openWeb(MyApp.getContext(), detailBean.getText());
                            break;
                        case TOOL_GIF:

                            uiMethod(detailBean, actionEnum);

                            break;
                        case TOOL_AUTOLIST:

                            uiMethod(detailBean, actionEnum);

                            break;
                        case TOOL_ZXING_RESLOVE:

                            uiMethod(detailBean, actionEnum);

                            break;
                        // The four cases from TOOL_WX_SAO onward each make a single
                        // ActionNormalSDK call with the context only.
                        case TOOL_WX_SAO:

                            ActionNormalSDK.getInstance().toolWxZxing(MyApp.getContext());
                            break;
                        case TOOL_ZFB_SAO:
                            ActionNormalSDK.getInstance().openZfbZxing(MyApp.getContext());
                            break;
                        case TOOL_ZFB_SHOU:
                            ActionNormalSDK.getInstance().openZfbShou(MyApp.getContext());
                            break;
                        case TOOL_ZFB_FU:
                            ActionNormalSDK.getInstance().toolZfbCode(MyApp.getContext());
                            break;
                        case SYSTEM_FLOAT:

                            uiMethod(detailBean, actionEnum);

                            break;
                        // For these switches, isOpen chooses between turning the feature on and
                        // turning it off.
                        case SYSTEM_WIFI:
                            ActionNormalSDK.getInstance().controlWifi(MyApp.getContext(), detailBean.isOpen());
                            break;
                        case SYSTEM_BLUE:
                            ActionNormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), detailBean.isOpen());
                            break;
                        case SYSTEM_LIGHT:

                            ActionNormalSDK.getInstance().controlLight(MyApp.getContext(), detailBean.isOpen());
                            break;
                        case SYSTEM_GPS:
                            ActionNormalSDK.getInstance().gotoSettingGPS(MyApp.getContext());
                            break;
                        case SYSTEM_GPRS:
                            ActionNormalSDK.getInstance().controlFlow(MyApp.getContext(), detailBean.isOpen());
                            break;
                        case SYSTEM_FLY:
                            ActionNormalSDK.getInstance().gotoSettingFly(MyApp.getContext());

                            break;
                        case SYSTEM_NFC:
                            ActionNormalSDK.getInstance().gotoSetingNFC(MyApp.getContext());
                            break;

                        // isOpen true expands the notification shade and false closes it, the same
                        // calls as ACTION_NOTIC_DOWN and ACTION_NOTIC_UP.
                        case SYSTEM_NOTC:

                            if (detailBean.isOpen()) {
                                ActionNormalSDK.getInstance().expandNotification(MyApp.getContext());

                            } else {
                                ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());

                            }
                            break;
                        // getProgress holds the target level for volume here, and for brightness
                        // in the next case.
                        case SYSTEM_VOLUME_NUM:
                            ActionNormalSDK.getInstance().controlVolume(MyApp.getContext(), detailBean.getProgress());
                            break;
                        // Writing brightness needs the permission to modify system settings.
                        // Without it, the code warns, opens the permission page and leaves
                        // brightness unchanged.
                        case SYSTEM_SCREEN_NUM:

                            // Checked each time the step runs, so a permission granted later takes
                            // effect on the next run.
                            boolean hasSystemSetting = YYPerUtils.hasSystemSetting();
                            if (hasSystemSetting) {
                                ActionNormalSDK.getInstance().saveBrightness(MyApp.getContext(), detailBean.getProgress());
                            } else {
                                ToastUtil.warning("请先打开系统设置！");
                                ActionNormalSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                            }

                            break;
                        case SYSTEM_GOTO_SETTING:
                            ActionNormalSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_WIFI:
                            ActionNormalSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_FLY:
                            ActionNormalSDK.getInstance().gotoSetingFLy(MyApp.getContext());

                            break;
                        case SYSTEM_GOTO_DEV:
                            ActionNormalSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                            break;
                        case SYSTEM_GOTO_TF:
                            ActionNormalSDK.getInstance().gotoSettingMemory(MyApp.getContext());

                            break;
                        case SYSTEM_GOTO_APP:
                            ActionNormalSDK.getInstance().gotoSettingAppList(MyApp.getContext());

                            break;
                        case SYSTEM_GOTO_AS:
                            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                            break;
                        // Writes a log row instead of showing anything.
                        case TIP_LOG:

                            // The row holds a new ID from TimeUtils.createID, the text, the level,
                            // a formatted time and the epoch milliseconds.
                            LogBean logBean = new LogBean(null,
                                    TimeUtils.createID(),
                                    detailBean.getText(),
                                    detailBean.getLogLevel(),
                                    TimeUtils.getCurrentTime(),
                                    System.currentTimeMillis());
                            LogBeanSqlUtil.getInstance().add(logBean);

                            break;

                        // Shows getText as a toast styled by getLogLevel.
                        case TIP_TOAST:

                            int logLevel = detailBean.getLogLevel();
                            // Levels 0 to 3 map to info, warning, error and success. Any other
                            // level shows nothing.
                            switch (logLevel) {
                                case 0:
                                    ToastUtil.info(detailBean.getText());
                                    break;
                                case 1:
                                    ToastUtil.warning(detailBean.getText());
                                    break;
                                case 2:
                                    ToastUtil.err(detailBean.getText());
                                    break;
                                case 3:
                                    ToastUtil.success(detailBean.getText());
                                    break;
                            }

                            break;
                        // Both image dialog types go to the UI through uiMethod.
                        case TIP_DIALOG_IMG_NEW:
                        case TIP_DIALOG_IMG_ONE:

                            uiMethod(detailBean, actionEnum);

                            break;
                        // Branches on the user's answer to a confirm dialog from
                        // LoopUtils.threadDialogSure.
                        case USER_SURE:

                            // True runs the child list and false runs the else list.
                            if (LoopUtils.threadDialogSure(detailBean)) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }


                            break;
                        // Stores a line the user typed into the first variable.
                        case USER_INPUT:

                            // The input is stored exactly as returned; unlike setVibrary, newlines
                            // are not stripped and spaces are not trimmed.
                            String inputString = LoopUtils.threadDialogInput(detailBean);

                            VibraryBean vibraryBean01 = VibraryBeanSqlUtil.getInstance()
                                    .searchByID(detailBean.getVibrary01().getVibraryID());
                            if (null != vibraryBean01) {
                                vibraryBean01.setVibraryValue(inputString);
                                VibraryBeanSqlUtil.getInstance().add(vibraryBean01);
                                tip("变量设置成功");
                            } else {
                                tip("变量不存在！");
                            }

                            break;
                        // Lets the user pick a menu entry and runs the child bound to it.
                        case USER_CHOSE:

                            // An empty choice is reported as a cancel through a tip, and nothing
                            // runs.
                            String choseValue = LoopUtils.threadDialogChose(detailBean);

                            //  弹出用于选择  choseValue

                            if (!TextUtils.isEmpty(choseValue)) {

                                // Uses the same caseValue lookup as LOGIC_SWITCH, so the first
                                // child whose caseValue equals the choice is run.
                                ActionBean actionBean = findCaseValueOfAction(choseValue,
                                        detailBean.getActionBeanList());

                                if (null != actionBean) {
                                    doAction(autoThread, actionBean);
                                } else {
                                    tip("菜单绑定的动作不存在");
                                }


                            } else {
                                tip("用户选择了取消菜单");
                            }


                            break;
                        // Hands getText to ActionNormalSDK.speakText.
                        case TIP_SPEAK:
                            ActionNormalSDK.getInstance().speakText(MyApp.getContext(), detailBean.getText());
                            break;
                        case TIP_RING:

                            ClickUtils.playShoud(MyApp.getContext(), detailBean.getProgress());


                            break;
                        case TIP_VIBRARY:

                            ClickUtils.vibrary(MyApp.getContext(), detailBean.getProgress());

                            break;
                        // For TIP_RING and TIP_VIBRARY, getProgress is passed straight to
                        // ClickUtils.
                        case TIP_LED:


                            // Blinks the light getProgress times: on for 1000 ms, then off for
                            // 1000 ms. For example, 3 blinks take about 6 s. Each 1000 ms wait is
                            // one plain sleep, so pause and stop are checked only between blinks.
                            for (int i = 0; i < detailBean.getProgress(); i++) {
                                if (autoThread.pause) {
                                    autoThread.onPause();
                                }
                                if (SDK.isRunning) {
                                } else {
                                    break;
                                }

                                // The light is turned off in the same round, so a stop between
                                // rounds never leaves it on.
                                ActionNormalSDK.getInstance().openLight(MyApp.getContext());
                                mySleep(autoThread,1000);
                                ActionNormalSDK.getInstance().closeLight(MyApp.getContext());
                                mySleep(autoThread,1000);
                            }


                            break;
                        case TIP_MUSIC:
                            uiMethod(detailBean, actionEnum);
                            break;
                        // Sounds an alarm and flashes the light getProgress times, then stops the
                        // sound.
                        case TIP_ALARM:

                            // Has its own try, so an exception while flashing skips stopAlarmVioce
                            // but still lets the step's trailing delay run.
                            try {
                                ActionNormalSDK.getInstance().alarmVioce(MyApp.getContext());


                                for (int i = 0; i < detailBean.getProgress(); i++) {
                                    if (autoThread.pause) {
                                        autoThread.onPause();
                                    }
                                    if (SDK.isRunning) {
                                    } else {
                                        break;
                                    }

                                    ActionNormalSDK.getInstance().openLight(MyApp.getContext());
                                    // Thread.sleep is used instead of mySleep. Each flash is a
                                    // 1000 ms on period followed at once by off, with no off
                                    // period between flashes.
                                    Thread.sleep(1000);
                                    ActionNormalSDK.getInstance().closeLight(MyApp.getContext());

                                }


                                // Stops the alarm sound after the last flash, or after a stop
                                // breaks the loop early.
                                ActionNormalSDK.getInstance().stopAlarmVioce();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;

                    }

                    // The step's own delay runs only after its case completes without an exception
                    // or an early return.
                    if (bean.isMsUnit()) {

                        mySleep(autoThread,bean.getDelayTime());

                    } else {

                        // Without the millisecond flag the delay is in seconds. For example, 3
                        // gives 3000 ms, which mySleep splits into 300 slices of 10 ms that honour
                        // pause and stop.
                        mySleep(autoThread,bean.getDelayTime() * 1000);

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {

                // Disabled steps do nothing else. They skip their delay and are not sent through
                // the switch.
                tip("跳过：" + bean.getActionName());
            }
        }

    }

    /**
     * Posts the action type and its detail on EventBus for a UI-side subscriber to carry out. It
     * returns at once, so this step never waits for the UI work.
     */
    private static void uiMethod(DetailBean detailBean, ActionEnum actionEnum) {
        EventBus.getDefault().post(
                new UpdateUiBean(actionEnum,
                        detailBean));
    }

    /**
     * Compares two stored variables and runs the child list or the else list. The comparison type
     * comes from the first variable alone. int and float support the six signs; boolean and string
     * treat "=" as equality and any other sign as inequality. An unknown type or sign runs neither
     * list. For example, int "7" against "10" with "<" runs the child list.
     */
    private static void judgeTwoVibrary(AutoThread autoThread, DetailBean detailBean) {

        VibraryBean vibraryBean = VibraryBeanSqlUtil.getInstance()
                .searchByID(detailBean.getVibrary01().getVibraryID());
        VibraryBean vibraryBean1 = VibraryBeanSqlUtil.getInstance()
                .searchByID(detailBean.getVibrary02().getVibraryID());

        // Both variables must exist; otherwise only a tip is logged.
        if (null != vibraryBean && vibraryBean1 != null) {


            // Unrecognised type strings match no case, so neither list runs.
            String vbType = vibraryBean.getVibraryType();
            switch (vbType) {
                case "int":
                    int v1 = MathUtils.getIntValue(vibraryBean.getVibraryValue());
                    int v2 = MathUtils.getIntValue(vibraryBean1.getVibraryValue());

                    String vibrarySign = detailBean.getVibrarySign();

                    // Signs outside the six listed match no case and run nothing.
                    switch (vibrarySign) {
                        case "=":
                            if (v1 == v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;

                        case ">":
                            if (v1 > v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "<":
                            if (v1 < v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "!=":
                            if (v1 != v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;

                        case ">=":
                            if (v1 >= v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "<=":
                            if (v1 <= v2) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }

                            break;

                    }

                    break;
                // Float values are compared exactly, so "=" needs bit-equal parsed values. For
                // example, "0.30" and "0.3" parse to the same float and compare equal.
                case "float":
                    // Both values are parsed as float, whatever type the second variable has.
                    float v11 = MathUtils.getFloat(vibraryBean.getVibraryValue());
                    float v22 = MathUtils.getFloat(vibraryBean1.getVibraryValue());

                    String vibrarySign01 = detailBean.getVibrarySign();

                    switch (vibrarySign01) {
                        case "=":
                            if (v11 == v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;

                        case ">":
                            if (v11 > v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "<":
                            if (v11 < v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "!=":
                            if (v11 != v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case ">=":
                            if (v11 >= v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                        case "<=":
                            if (v11 <= v22) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;
                    }


                    break;
                // Boolean and string values are compared as text, so "true" and "True" differ.
                case "boolean":
                case "string":
                    String v111 = vibraryBean.getVibraryValue();
                    String v222 = vibraryBean1.getVibraryValue();

                    String vibrarySign011 = detailBean.getVibrarySign();

                    switch (vibrarySign011) {
                        case "=":
                            if (v111.equals(v222)) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;

                        // Every sign except "=" acts as not-equal here. For example, ">" on "a"
                        // and "b" runs the child list because they differ.
                        default:
                            if (!v111.equals(v222)) {
                                doActionList(autoThread, detailBean);
                            } else {
                                doElseActionList(autoThread, detailBean);
                            }
                            break;

                    }
                    break;

            }

        } else {
            tip("变量不存在！");
        }

    }

    /**
     * Stores a value into a variable by ID after cleaning it.
     */
    private static void setVibrary(String vid, String string) {

        // The regex "\\n" matches newline characters, so every newline is removed, and trim strips
        // the outer whitespace. For example, " 42\n" is stored as "42".
        string = string.replaceAll("\\n", "").trim();
        VibraryBean vbean = VibraryBeanSqlUtil.getInstance().searchByID(vid);
        if (null != vbean) {

            vbean.setVibraryValue(string);
            VibraryBeanSqlUtil.getInstance().add(vbean);
            tip("变量设置成功,变量值=" + string);

        } else {
            tip("变量不存在");
        }

    }

    /**
     * Returns the first action in the list whose caseValue equals the value, or null. An empty
     * value, a null list and an empty list all return null. With duplicate caseValues, the
     * earliest entry wins.
     */
    private static ActionBean findCaseValueOfAction(String value, List<ActionBean> switchList) {


        if (!TextUtils.isEmpty(value)) {


            if (null != switchList) {

                if (switchList.size() > 0) {

                    // The scan runs in list order and returns on the first hit.
                    for (ActionBean actionBean : switchList) {
                        String caseValue = actionBean.getCaseValue();
                        if (caseValue.equals(value)) {
                            return actionBean;
                        }
                    }

                } else {

                    return null;
                }

            } else {
                return null;
            }


        } else {

            return null;
        }


        return null;
    }

    /**
     * True only when the detail has hasBreak set, both variables exist and their comparison holds.
     * LOGIC_FOR and LOGIC_FOR_RANDOM treat true as the signal to stop; LOGIC_WHILE treats it as
     * the signal to go on.
     */
    private static boolean checkBreak(DetailBean detailBean) {

        boolean hasBreak = detailBean.isHasBreak();
        // Without hasBreak the method returns false at once and reads no variables.
        if (hasBreak) {

            VibraryBean vibraryBean = VibraryBeanSqlUtil.getInstance()
                    .searchByID(detailBean.getVibrary01().getVibraryID());
            VibraryBean vibraryBean1 = VibraryBeanSqlUtil.getInstance()
                    .searchByID(detailBean.getVibrary02().getVibraryID());

            // A missing variable logs a tip and falls through to false.
            if (null != vibraryBean && vibraryBean1 != null) {

                String type = vibraryBean.getVibraryType();
                String sign = detailBean.getVibrarySign();

                // Types are compared with equals, so only exactly "int" and "float" get numeric
                // comparison. Every other type, including "boolean" and "string", falls to the
                // text branch.
                if (type.equals("int")) {
                    int value1 = MathUtils.getIntValue(vibraryBean.getVibraryValue());
                    int value2 = MathUtils.getIntValue(vibraryBean1.getVibraryValue());


                    if (sign.equals(">")) {
                        if (value1 > value2) {
                            return true;
                        }
                    }
                    if (sign.equals("=")) {
                        if (value1 == value2) {
                            return true;
                        }
                    }
                    if (sign.equals("<")) {
                        if (value1 < value2) {
                            return true;
                        }
                    }

                    if (sign.equals(">=")) {
                        if (value1 >= value2) {
                            return true;
                        }
                    }
                    if (sign.equals("<=")) {
                        if (value1 <= value2) {
                            return true;
                        }
                    }
                    if (sign.equals("!=")) {
                        if (value1 != value2) {
                            return true;
                        }
                    }

                } else if (type.equals("float")) {
                    float value1 = MathUtils.getFloat(vibraryBean.getVibraryValue());
                    float value2 = MathUtils.getFloat(vibraryBean1.getVibraryValue());
                    if (sign.equals(">")) {
                        if (value1 > value2) {
                            return true;
                        }
                    }
                    if (sign.equals("=")) {
                        if (value1 == value2) {
                            return true;
                        }
                    }
                    if (sign.equals("<")) {
                        if (value1 < value2) {
                            return true;
                        }
                    }
                    if (sign.equals(">=")) {
                        if (value1 >= value2) {
                            return true;
                        }
                    }
                    if (sign.equals("<=")) {
                        if (value1 <= value2) {
                            return true;
                        }
                    }
                    if (sign.equals("!=")) {
                        if (value1 != value2) {
                            return true;
                        }
                    }

                } else {

                    // Text values support only "=" and "!=". Any other sign returns false, so the
                    // loop continues in LOGIC_FOR and ends in LOGIC_WHILE.
                    String value1 = vibraryBean.getVibraryValue();
                    String value2 = vibraryBean1.getVibraryValue();

                    if (sign.equals("=")) {
                        if (value1.equals(value2)) {
                            return true;
                        }
                    }
                    if (sign.equals("!=")) {
                        if (!value1.equals(value2)) {
                            return true;
                        }
                    }

                }


            } else {
                // The tip is logged on every check, so a loop with a missing variable logs it once
                // per pass.
                tip("中断变量不存在！");
            }


        }

        return false;
    }

    /**
     * Runs the child list when the match's getLikeNum reaches getPicLike. A weaker match or no
     * match at all runs the else list, each with its own tip.
     */
    private static void judegImg(AutoThread autoThread,
                                 DetailBean detailBean,
                                 FastResultBean oneTarget) {

        if (null != oneTarget) {

            // The threshold is inclusive: a match at exactly getPicLike counts as found.
            if (oneTarget.getLikeNum() >= detailBean.getPicLike()) {
                tip("发现目标图片");

                doActionList(autoThread, detailBean);
            } else {

                tip("图片相似度不足：" + oneTarget.getLikeNum());
                doElseActionList(autoThread, detailBean);


            }
        } else {

            tip("图片不存在或识别错误！");
            doElseActionList(autoThread, detailBean);

        }


    }

    /**
     * Drags from the centre of the matched image to point 0 of the detail. A weak or missing match
     * only logs a tip; no branch lists exist here.
     */
    private static void drapImg(DetailBean detailBean, FastResultBean oneTarget) {

        if (null != oneTarget) {

            if (oneTarget.getLikeNum() >= detailBean.getPicLike()) {

                // Integer halves give the centre. For example, a match at (420,680) sized 80x60
                // starts the drag at (460,710).
                int x1 = oneTarget.getX() + (oneTarget.getWidth() / 2);
                int y1 = oneTarget.getY() + (oneTarget.getHeight() / 2);

                // The drag length is fixed at 800, whatever getDruation holds.
                ActionAsSDK.getInstance().drapTo(new PointBean(x1, y1),
                        new PointBean(detailBean.getPointX0(), detailBean.getPointY0()),
                        800);

            } else {

                tip("图片相似度不足：" + oneTarget.getLikeNum());


            }
        } else {

            tip("图片不存在或识别错误！");
        }


    }

    /**
     * Clicks the centre of an already located match, plus the offset. The screen is not matched
     * again between repeats, so every repeat hits the same point. Repeat rules match the plain
     * click.
     */
    private static void clickImg(AutoThread autoThread, DetailBean detailBean, FastResultBean oneTarget) {
        if (null != oneTarget) {

            // The threshold is checked once before any click. A weak match logs a tip and clicks
            // nothing.
            if (oneTarget.getLikeNum() >= detailBean.getPicLike()) {
                //click
                if (detailBean.getRepeat() == -1) {
                    while (SDK.isRunning) {

                        if (autoThread.pause) {
                            autoThread.onPause();
                        }

                        if (SDK.isRunning) {
                        } else {
                            // Returns from the method rather than breaking, since nothing follows
                            // the loops.
                            return;
                        }


                        // For a match at (420,680) sized 80x60 with offsetX 10, the click lands at
                        // (470,710).
                        int x1 = oneTarget.getX() + (oneTarget.getWidth() / 2);
                        int y1 = oneTarget.getY() + (oneTarget.getHeight() / 2);


                        ActionAsSDK.getInstance().clickXYDuration(x1 + detailBean.getOffsetX(), y1
                                        + detailBean.getOffsetY(),
                                detailBean.getDruation());

                        if (detailBean.getDelayTime() != 0) {
                            mySleep(autoThread,detailBean.getDelayTime());
                        }
                    }
                } else {

                    for (int i = 0; i < detailBean.getRepeat(); i++) {
                        if (autoThread.pause) {
                            autoThread.onPause();
                        }
                        if (SDK.isRunning) {
                        } else {
                            return;
                        }

                        int x1 = oneTarget.getX() + (oneTarget.getWidth() / 2);
                        int y1 = oneTarget.getY() + (oneTarget.getHeight() / 2);


                        ActionAsSDK.getInstance().clickXYDuration(x1 + detailBean.getOffsetX(), y1
                                        + detailBean.getOffsetY(),
                                detailBean.getDruation());
                        if (detailBean.getDelayTime() != 0) {
                            mySleep(autoThread,detailBean.getDelayTime());
                        }
                    }
                }
            } else {

                tip("图片相似度不足：" + oneTarget.getLikeNum());


            }
        } else {

            tip("图片不存在或识别错误！");
            LogUtil.d(TAG, "图片不存在或识别错误");

        }
    }

    /**
     * Written only by the SYSTEM_MODEL_* cases when they open the notification policy settings.
     */
    private static Intent intent;

    /**
     * Clicks one found text at its click point plus the offset for getDruation, repeating as
     * getRepeat says. Between repeated clicks there is no delay apart from the press itself.
     */
    private static void clickNormalTextBean(AutoThread autoThread, DetailBean detailBean, TextBean beanList) {
        if (detailBean.getRepeat() == -1) {
            while (SDK.isRunning) {
                if (autoThread.pause) {
                    autoThread.onPause();
                }
                if (SDK.isRunning) {
                } else {
                    return;
                }

                ActionAsSDK.getInstance().clickXYDuration(beanList.getClickX() + detailBean.getOffsetX()
                                , beanList.getClickY()
                                        + detailBean.getOffsetY(),
                        detailBean.getDruation());


            }
        } else {

            // Counted mode: 0 or a negative repeat clicks nothing.
            for (int i = 0; i < detailBean.getRepeat(); i++) {

                if (autoThread.pause) {
                    autoThread.onPause();
                }
                if (SDK.isRunning) {
                } else {
                    return;
                }
                ActionAsSDK.getInstance().clickXYDuration(beanList.getClickX() + detailBean.getOffsetX()
                                , beanList.getClickY()
                                        + detailBean.getOffsetY(),
                        detailBean.getDruation());

            }


        }
    }

    /**
     * Runs the detail's child list in order through doAction, so nested conditions and loops
     * recurse. A null or empty list does nothing, and a stop returns before the next child.
     */
    private static void doActionList(AutoThread autoThread, DetailBean detailBean) {


        List<ActionBean> actionBeanList = detailBean.getActionBeanList();
        if (null != actionBeanList) {
            if (actionBeanList.size() > 0) {
                for (ActionBean b : actionBeanList) {
                    if (autoThread.pause) {
                        autoThread.onPause();
                    }
                    if (SDK.isRunning) {
                    } else {
                        return;
                    }

                    // doAction applies the goto window and enable flag to each child separately.
                    doAction(autoThread, b);

                }
            }
        }


    }

    /**
     * The else branch counterpart: it runs getElseActionBeanList with the same pause, stop and
     * order rules.
     */
    private static void doElseActionList(AutoThread autoThread, DetailBean detailBean) {

        List<ActionBean> actionBeanList = detailBean.getElseActionBeanList();
        if (null != actionBeanList) {
            if (actionBeanList.size() > 0) {
                for (ActionBean b : actionBeanList) {
                    if (autoThread.pause) {
                        autoThread.onPause();
                    }
                    if (SDK.isRunning) {
                    } else {
                        return;
                    }

                    doAction(autoThread, b);

                }
            }
        }


    }

    /**
     * Sleeps for time milliseconds. Waits over 1000 ms are cut into 10 ms slices that check pause
     * and stop before each slice; shorter waits are one plain sleep that ignores both.
     */
    private static void mySleep(AutoThread autoThread, int time) {
        // The split is at strictly over 1000, so exactly 1000 ms takes the plain path.
        if (time > 1000) {

            try {
                // Integer division drops any remainder below 10 ms. For example, 2505 gives 250
                // slices, about 2500 ms.
                int time02 = time / 10;
                for (int i = 0; i < time02; i++) {
                    if (autoThread.pause) {
                        autoThread.onPause();
                    }
                    if (SDK.isRunning) {
                    } else {
                        return;
                    }
                    Thread.sleep(10);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // Covers delays from 0 to 1000 ms in one call.
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Runs a nested automation's action list repeatNum times, or endlessly for -1, while keeping
     * its own counters in SDK. Those counters are read by steps inside the list, such as
     * TEXT_INPUT_LIBRARY and the nested goto filter.
     */
    private static void doInsignAutoBean(AutoThread autoThread, int repeatNum, List<ActionBean> actionList) {

        // Nested rounds count from 1, so the first round picks entry 0 in library inputs.
        SDK.repeatTimeInsign = 1;

        // The total is recorded once, and the current index is updated before each step runs.
        SDK.allActionNumInsign = actionList.size();
        SDK.nowActionNumInsign = 0;
        SDK.gotoFlagInsign = false;

        // A repeat of -1 loops the list until stopped. Each round restarts from the first step.
        if (repeatNum == -1) {
            while (SDK.isRunning) {
                if (autoThread.pause) {
                    autoThread.onPause();
                }
                if (SDK.isRunning) {
                } else {
                    break;
                }


                try {

                    // Each step runs through doAction, so nested jumps recorded by LOGIC_GOTO
                    // filter the steps from here on.
                    for (int i = 0; i < actionList.size(); i++) {

                        // Records the position before the pause check, so observers see which step
                        // is about to run.
                        SDK.nowActionNumInsign = i;

                        if (autoThread.pause) {
                            autoThread.onPause();
                        }
                        if (SDK.isRunning) {
                        } else {
                            return;
                        }

                        try {

                            ActionBean actionBean = actionList.get(i);

                            if (SDK.isRunning) {
                            } else {

                                return;
                            }
                            doAction(autoThread, actionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }


                } catch (Exception e) {
                    // An exception outside a single step ends the whole endless run.
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs even when a return leaves the try, so the round counter grows one last
                    // time on stop.
                    SDK.repeatTimeInsign++;//now is current repeat


                }

            }


        } else {


            // Counted mode: 0 rounds still resets the counters above but runs no step.
            for (int i = 0; i < repeatNum; i++) {
                if (autoThread.pause) {
                    autoThread.onPause();
                }
                if (SDK.isRunning) {
                } else {
                    return;
                }

                try {

                    for (int j = 0; j < actionList.size(); j++) {

                        SDK.nowActionNumInsign = j;

                        if (autoThread.pause) {
                            autoThread.onPause();
                        }
                        if (SDK.isRunning) {
                        } else {
                            return;
                        }
                        try {

                            ActionBean actionBean = actionList.get(j);
                            if (SDK.isRunning) {
                            } else {

                                return;
                            }
                            doAction(autoThread, actionBean);

                        } catch (Exception e) {
                            // As in endless mode, a failing step ends only the current round.
                            e.printStackTrace();
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Here an outer exception leaves the round loop with break, and the finally
                    // still advances the counter.
                    break;
                } finally {
                    // The counter advances after every round, so round n of the list sees
                    // repeatTimeInsign equal to n.
                    SDK.repeatTimeInsign++;//now is current repeat
                }

            }


        }
    }


    /**
     * Reports progress text. It always adds a normal-level log row, and it posts a TopTipBean only
     * while SDK.isRunning, so tips after a stop are logged but not shown.
     */
    public static void tip(String s) {

        // Runs before the running check, so the log keeps messages such as timeouts even when the
        // display is suppressed.
        LogBeanSqlUtil.getInstance().addLog(s, LogBeanSqlUtil.LogLevel.normal);

        // The display event is sent on EventBus; its subscriber decides how the text appears.
        if (SDK.isRunning) {
            EventBus.getDefault().post(new TopTipBean(s));
        }

    }


}
