/*
 * Turns the screen on if it is off, then dismisses the keyguard, using only the power and keyguard
 * system services reached through the given Context.
 */
package com.lanvezo.xjconekey.Util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeUpUtil {
    public static void wakeUpAndUnlock(Context context) {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only when the screen is off is a bright wake lock with ACQUIRE_CAUSES_WAKEUP taken; it
        // is released at once, so it serves just to trigger the wake-up.
        if (!pm.isScreenOn()) {
            //如果屏幕没点亮，获取WakeLock对象
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            //点亮屏幕
            wl.acquire(10000);
            //释放
            wl.release();
        }
        //得到键盘锁管理器对象
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //重新启用键盘锁
        kl.reenableKeyguard();
        //禁用显示键盘锁定
        kl.disableKeyguard();
    }
}
