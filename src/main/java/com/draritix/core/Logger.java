/*
 * Sends bridge log messages to the process logger under the JsBridge2 tag, gated by a static flag
 * that JsBridge sets from its debug option.
 */
package com.draritix.core;

import android.util.Log;

import com.lorradex.annotation.KeepMetadata;

/**
 * Minimal logging abstraction for JsBridge2.
 * All log calls do nothing unless logging is enabled.
 */
@KeepMetadata(value = {0, 1, 498, 145})
public class Logger {
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String msg) {
        if (enabled)    com.lorradex.process.Logger.debug("JsBridge2", msg);
    }

    public static void info(String msg) {
        if (enabled)    com.lorradex.process.Logger.info("JsBridge2", msg);
    }

    public static void error(String msg, Throwable e) {
        if (enabled) {
            // Errors go out at info level, and the stack trace follows as a separate message.
            com.lorradex.process.Logger.info("JsBridge2", msg, e);
            com.lorradex.process.Logger.info("JsBridge2", "Stacktrace: " + Log.getStackTraceString(e));
        }
    }

    public static void warn(String msg, Throwable e) {
        if (enabled) {
            // The warning's stack trace is logged at error level.
            com.lorradex.process.Logger.warn("JsBridge2", msg, e);
            com.lorradex.process.Logger.error("JsBridge2", "Stacktrace: " + Log.getStackTraceString(e));
        }
    }

    public static void rethrow(RuntimeException e) {
        // When logging is off the exception is dropped, so checkNotReleased in JsBridge only
        // throws when debug is enabled.
        if (enabled) {
            throw  e;
        }
    }
}
