/*
 * Static logging gate: every method first returns unless enable() has been called, then compares
 * the shared level against the matching android.util.Log priority and forwards info, warn and
 * error messages to com.lorradex.process.Logger. The level and enabled flags are plain static
 * fields shared by all callers, so setLevel or enable affects every later call.
 */
package com.lorradex.core;

import android.util.Log;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 375, 15})
public class Logger {

    // Starts at Log.INFO (4), so once enabled, info, warn and error pass because each checks level
    // <= its priority, while the debug check 4 <= 3 fails.
    public static int level = 4;

    public static boolean enabled = false;

    public static void setLevel(int lv) {
        level = lv;
    }

    // Turns logging on and lowers the level to 3, Log.DEBUG, so the debugArgs check 3 <= 3 also
    // passes; a later setLevel call still overrides it.
    public static void enable() {
        enabled = true;
        setLevel(3);
    }

    public static void verboseWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
    }

    public static void debugArgs(String tag, Object... args) {
        if (!enabled) {
            return;
        }

        // Null varargs, as from debugArgs(tag, (Object[]) null), end the call before formatting.
        if (args == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            formatArgs(args);
        }

    }

    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
    }

    public static void info(String msg) {
        if (!enabled) {
            return;
        }
        // Routes through infoWithTag with a fixed tag, so the null and level checks there apply as
        // well.
        infoWithTag("TTLogger", msg);
    }

    public static void infoWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.INFO) {
            com.lorradex.process.Logger.info(tag, msg);
        }
    }

    public static void infoWithThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        // Skipped only when both message and throwable are null; either one alone is still logged.
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.INFO) {
            com.lorradex.process.Logger.info(tag, msg, tr);
        }
    }

    public static void warnWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.WARN) {
            com.lorradex.process.Logger.warn(tag, msg);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.WARN) {
            com.lorradex.process.Logger.warn(tag, msg, tr);
        }
    }

    public static void warnArgs(String tag, Object... args) {
        if (!enabled) {
            return;
        }

        if (args == null) {
            return;
        }
        if (level <= Log.WARN) {
            formatArgs(args);
        }
    }

    public static void error(String msg) {
        if (!enabled) {
            return;
        }
        errorWithTag("TTLogger", msg);
    }

    public static void errorWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= Log.ERROR) {
            com.lorradex.process.Logger.error(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= Log.ERROR) {
            com.lorradex.process.Logger.error(tag, msg, tr);
        }
    }

    // Passes an empty message, so even a null throwable gets logged, because the message is not
    // null.
    public static void warnException(Throwable t) {
        warnWithThrowable("TTLogger", "", t);
    }

    // Joins each argument's toString with a trailing space, writing " null " for null entries; for
    // example ("a", null) gives "a  null  ".
    private static String formatArgs(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object o : args) {
            if (o != null) {
                builder.append(o.toString());
            } else {
                builder.append(" null ");
            }
            builder.append(" ");
        }
        return builder.toString();
    }

}
