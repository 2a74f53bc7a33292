/*
 * Holds network request settings assembled by RequestConfigBuilder and turned into a RequestConfig
 * by build(), which passes the builder to the private constructor. The constructor copies
 * references, not contents: the platform id array, keyword array and extras map are the same
 * objects the builder holds. AdConfig builds one of these with all defaults when no network
 * settings are supplied.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;

import java.util.HashMap;
import java.util.Map;

@KeepMetadata({0, 1, 975, 65})
public class RequestConfig {

    public boolean enabled;
    public int timeout;
    public boolean cacheEnabled;
    public boolean verbose;
    public int[] platformIds;
    public String[] keywords;
    public String userId;
    public Map<String, String> extras;
    public String channel;

    // Defaults: disabled, timeout 0, cache on, verbose off, platform ids {4, 3, 5}, no keywords,
    // empty user id and channel. verbose and keywords have no setter and change only through their
    // public fields.
    @KeepMetadata({0, 1, 975, 870})
    public static class RequestConfigBuilder {
        public boolean enabled = false;
        public int timeout = 0;
        public boolean cacheEnabled = true;
        public boolean verbose = false;
        public int[] platformIds = {4, 3, 5};
        public String[] keywords = new String[0];
        public String userId = "";
        // Final, so every RequestConfig built from this builder holds this same map; putExtras
        // after build() changes the extras of configs already built.
        public final Map<String, String> extras = new HashMap<>();
        public String channel = "";

        public static int[] getPlatformIds(RequestConfigBuilder builder) {
            return builder.platformIds;
        }

        public static Map getExtras(RequestConfigBuilder builder) {
            return builder.extras;
        }

        public static String getUserId(RequestConfigBuilder builder) {
            return builder.userId;
        }

        public static boolean getEnabled(RequestConfigBuilder builder) {
            return builder.enabled;
        }

        public static boolean getCacheEnabled(RequestConfigBuilder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getVerbose(RequestConfigBuilder builder) {
            return builder.verbose;
        }

        public static int getTimeout(RequestConfigBuilder builder) {
            return builder.timeout;
        }

        public static String getChannel(RequestConfigBuilder builder) {
            return builder.channel;
        }

        public static String[] getKeywords(RequestConfigBuilder builder) {
            return builder.keywords;
        }

        public RequestConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RequestConfigBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public RequestConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        // The varargs array is stored directly: setPlatformIds() with no arguments gives an empty
        // array, and passing an existing int[] shares it with the caller.
        public RequestConfigBuilder setPlatformIds(int... platformIds) {
            this.platformIds = platformIds;
            return this;
        }

        public RequestConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        // Adds to the existing entries, overwriting equal keys; a null argument makes
        // HashMap.putAll throw NullPointerException, unlike AdConfigBuilder.putExtras, which
        // ignores null.
        public RequestConfigBuilder putExtras(Map<String, String> extras) {
            this.extras.putAll(extras);
            return this;
        }

        public RequestConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }

    // No defaults are applied here; a null userId or channel set through the builder is copied as
    // null.
    private RequestConfig(RequestConfigBuilder builder) {
        this.enabled = RequestConfigBuilder.getEnabled(builder);
        this.timeout = RequestConfigBuilder.getTimeout(builder);
        this.cacheEnabled = RequestConfigBuilder.getCacheEnabled(builder);
        this.verbose = RequestConfigBuilder.getVerbose(builder);
        this.platformIds = RequestConfigBuilder.getPlatformIds(builder);
        this.keywords = RequestConfigBuilder.getKeywords(builder);
        this.userId = RequestConfigBuilder.getUserId(builder);
        this.extras = RequestConfigBuilder.getExtras(builder);
        this.channel = RequestConfigBuilder.getChannel(builder);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    // Returns the stored array itself; changing its elements changes this config.
    public int[] getPlatformIds() {
        return platformIds;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getChannel() {
        return channel;
    }
}
