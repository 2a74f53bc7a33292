/*
 * Runs automation on its own thread: either every action of an AutoBean, sorted and repeated, or
 * one ActionBean once, each handed to DoActionUtils.doAction with this thread. Progress is
 * published in static SDK fields that other code reads. pauseThread and resumeThread park and wake
 * the loop through a private lock, and stopThread sets a flag checked between actions. When run
 * ends without a stop it posts DoAutoBean with code 104 on EventBus.
 */
package com.lanvezo.xjconekey.Basic;

import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.DoActionUtils;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.syvolin.intentsdklibrary.SDK.SDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoThread extends Thread {

    /**
     * Monitor shared by onPause and resumeThread: the paused worker waits on it, and resumeThread
     * notifies it.
     */
    private final Object lock = new Object();
    public boolean pause = false;
    public boolean exit = false;
    private AutoBean mAutoBean;
    private ActionBean mActionBean;

    public AutoThread(AutoBean autoBean, ActionBean actionBean) {
        mAutoBean = autoBean;
        mActionBean = actionBean;
    }

    /**
     * Only sets exit; doAutoBean sees it at its next check, so an action already inside doAction
     * finishes first, and run then skips the finish event.
     */
    public void stopThread() {
        LogUtil.d("BaseThread", getName() + ":暂停");
        exit = true;
    }

    public void pauseThread() {
        LogUtil.d("BaseThread", getName() + ":暂停");
        pause = true;

    }

    /**
     * pause is cleared before notify so the woken thread's while check in onPause reads false and
     * leaves its wait loop.
     */
    public void resumeThread() {
        LogUtil.d("BaseThread", getName() + ":恢复");
        pause = false;
        synchronized (lock) {
            lock.notify();
        }

    }

    /**
     * Blocks the calling thread while pause is true, re-checking after each wake; on interrupt it
     * prints the trace and returns even if still paused.
     */
    public void onPause() {
        synchronized (lock) {
            try {
                while (pause) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        super.run();

        if (mAutoBean != null) {
            int repeatTime = mAutoBean.getRepeatNum();
            // A stored count of 0 becomes one pass; -1 passes through and selects the endless
            // branch of doAutoBean, and 3 gives three passes.
            int repeatNum = repeatTime == 0 ? 1 : repeatTime;
            List<ActionBean> actionList = mAutoBean.getActionList();
            AutoUtils.sortList(actionList);

            // Counters shared through SDK: total actions, current index, running auto id and pass
            // number, which starts at 1.
            SDK.allActionNum = actionList.size();
            SDK.nowActionNum = 0;
            SDK.nowAutoID = mAutoBean.getAutoID();
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;

            doAutoBean(repeatNum, actionList);

            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(104, null));
            }

        }else {
            // Single-action path: with no list only the counters are reset and the action runs
            // once on this thread.
            SDK.nowActionNum = 0;
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;
            DoActionUtils.doAction(this,mActionBean);

            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(104, null));
            }
        }

    }

    private void doAutoBean(int repeatTime, List<ActionBean> actionList) {
        // -1 loops until SDK.isRunning turns false, exit is set or an exception escapes; any other
        // value runs at most repeatTime passes.
        if (repeatTime == -1) {
            while (true) {
                if (!SDK.isRunning) {
                    break;
                }
                if (exit) {
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {
                    // nowActionNum is set before the exit check, so after a stop it holds the
                    // index of the action that would have run next.
                    for (int j = 0; j < actionList.size(); j++) {
                        SDK.nowActionNum = j;
                        if (exit) {
                            break;
                        }
                        if (pause) {
                            onPause();
                        }

                        try {
                            ActionBean bean = actionList.get(j);
                            if (!SDK.isRunning) {
                                break;
                            }
                            DoActionUtils.doAction(this, bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    // finally runs for every pass, including one ended by break, so after N passes
                    // SDK.repeatTime is N+1.
                    SDK.repeatTime++;
                }
            }
        } else {
            for (int i = 0; i < repeatTime; i++) {
                if (exit) {
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {
                    for (int j = 0; j < actionList.size(); j++) {
                        SDK.nowActionNum = j;
                        if (exit) {
                            break;
                        }
                        if (pause) {
                            onPause();
                        }
                        try {
                            ActionBean bean = actionList.get(j);
                            // This counted branch's outer loop never checks SDK.isRunning, so with
                            // it false each remaining pass starts, stops at its first action and
                            // still bumps repeatTime.
                            if (!SDK.isRunning) {
                                break;
                            }
                            DoActionUtils.doAction(this, bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    SDK.repeatTime++;
                }

            }
        }
    }
}
