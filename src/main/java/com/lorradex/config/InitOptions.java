/*
 * Holds initialization flags built through InitOptionsBuilder: setters chain on the builder, and
 * build() passes it to the private constructor, which copies the four values once. Every flag
 * defaults to false and appName to null, and those are the values AdConfig receives when no
 * options are supplied.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;

/**
 * 初始化配置参数
 */
@KeepMetadata({0, 1, 975, 71})
public class InitOptions {
    public boolean asyncInit;
    public boolean debugEnabled;
    public String appName;
    public boolean logEnabled;

    // Each setter returns this for chaining; the builder can be reused, and each build() captures
    // its state at that moment.
    @KeepMetadata({0, 1, 975, 353})
    public static class InitOptionsBuilder {
        // 默认关闭 debug 模式
        public boolean debugEnabled = false;
        public String appName = null;
        public boolean asyncInit = false;
        // 默认关闭日志输出
        public boolean logEnabled = false;

        public static boolean getDebugEnabled(InitOptionsBuilder builder) {
            return builder.debugEnabled;
        }

        public static boolean getAsyncInit(InitOptionsBuilder builder) {
            return builder.asyncInit;
        }

        public static boolean getLogEnabled(InitOptionsBuilder builder) {
            return builder.logEnabled;
        }

        public static String getAppName(InitOptionsBuilder builder) {
            return builder.appName;
        }

        public InitOptionsBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }
        public InitOptionsBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }
        public InitOptionsBuilder setAsyncInit(boolean asyncInit) {
            this.asyncInit = asyncInit;
            return this;
        }
        public InitOptionsBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
        public InitOptions build() {
            return new InitOptions(this);
        }
    }
    // Plain copy with no validation: a null appName stays null, so callers of getAppName must
    // handle it.
    private InitOptions(InitOptionsBuilder builder) {
        this.debugEnabled = InitOptionsBuilder.getDebugEnabled(builder);
        this.appName = InitOptionsBuilder.getAppName(builder);
        this.asyncInit = InitOptionsBuilder.getAsyncInit(builder);
        this.logEnabled = InitOptionsBuilder.getLogEnabled(builder);
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
    // Separate from AdConfig.asyncInit; nothing in these classes reconciles the two.
    public boolean isAsyncInit() {
        return asyncInit;
    }
    public boolean isLogEnabled() {
        return logEnabled;
    }
}
