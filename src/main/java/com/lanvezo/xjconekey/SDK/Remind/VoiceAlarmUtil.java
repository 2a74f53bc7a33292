/*
 * Watches saved reminders with a java.util.Timer and posts each RemindBean to EventBus in the
 * second when its timer string equals the current time. setTimerAlarm cancels any running timer,
 * loads all reminders of type "remind" into the static list, and starts a once-per-second check on
 * the timer thread; cancelTimer stops it.
 */
package com.lanvezo.xjconekey.SDK.Remind;

import android.app.Dialog;

import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时器
 */
public class VoiceAlarmUtil {
    private static Timer timer;
    private static TimerTask timerTask;
    private static List<RemindBean> remindBeanList;
    private static Dialog dialog;

    /**
     * 重新加载提醒列表并启动定时器
     */
    public static void setTimerAlarm() {
        cancelTimer();
        remindBeanList = RemindBeanSqlUtil.getInstance().searchAllByType("remind");
        // With no stored reminders no timer is started, so nothing runs until the next
        // setTimerAlarm call.
        if (remindBeanList.size() > 0) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    for (RemindBean remindBean : remindBeanList) {
                        String currentTime = TimeUtils.getCurrentTime();
                        // Compares whole strings, and posting happens on the timer thread, not the
                        // main thread.
                        if (currentTime.equals(remindBean.getTimer())) {
                            EventBus.getDefault().post(remindBean);
                        }
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);//延迟1秒后每秒检测一次提醒
        }
    }


    public static void cancelTimer() {
        // Both references are cleared, so later calls do nothing further and setTimerAlarm starts
        // from a fresh Timer.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
