/*
 * Collects SDK settings through a fluent builder: callers chain setters on AdConfigBuilder, then
 * build() passes the builder to the private constructor, which copies every field once. Four
 * nested settings objects (network, init options, app id, engine) are replaced by freshly built
 * defaults when left null, so a built config holds non-null values for them. Extras, JSON config,
 * metadata and plugin values stay null unless supplied. The builder's extras map is handed over by
 * reference, not copied.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@KeepMetadata({0, 1, 975, 23})
public class AdConfig {

    public String appKey;
    public String appName;
    public boolean testMode;
    public String region;

    // Same Map instance the builder accumulated through putExtras; null when putExtras never
    // received a non-empty map.
    public Map<String, Object> extras;

    public boolean verbose;
    public RequestConfig networkConfig;
    public boolean personalized;
    public InitOptions initOptions;
    // Set only through the builder's public field; when that is left null the constructor stores
    // an AppId built from an empty AppIdBuilder, whose value is null.
    public AppId appId;
    public EngineConfig engineConfig;
    public JSONObject jsonConfig;

    public Map<String, Object> metaData;

    public PluginValueSet pluginValues;

    // Independent of InitOptions.asyncInit; the two flags come from separate builder fields and
    // nothing here links them.
    public boolean asyncInit;

    // Defaults: testMode, personalized, verbose and asyncInit false, region an empty string, all
    // object settings null. The builder can be built more than once, and each resulting AdConfig
    // shares the builder's current extras map.
    @KeepMetadata({0, 1, 975, 51})
    public static class AdConfigBuilder {
        public String appKey;
        public String appName;
        public boolean testMode = false;
        public String region = "";
        public boolean personalized = false;
        public RequestConfig networkConfig;
        public InitOptions initOptions;
        public AppId appId;
        public EngineConfig engineConfig;
        public Map<String, Object> extras;

        public boolean verbose = false;
        public JSONObject jsonConfig;
        public Map<String, Object> metaData;
        public PluginValueSet pluginValues;

        public boolean asyncInit;

        // Static read accessors used by the AdConfig constructor; they return the field as-is,
        // with no default applied.
        public static boolean getPersonalized(AdConfigBuilder builder) {
            return builder.personalized;
        }

        public static AppId getAppId(AdConfigBuilder builder) {
            return builder.appId;
        }

        public static JSONObject getJsonConfig(AdConfigBuilder builder) {
            return builder.jsonConfig;
        }

        public static InitOptions getInitOptions(AdConfigBuilder builder) {
            return builder.initOptions;
        }

        public static boolean getAsyncInit(AdConfigBuilder builder) {
            return builder.asyncInit;
        }

        public static String getAppKey(AdConfigBuilder builder) {
            return builder.appKey;
        }

        public static boolean getTestMode(AdConfigBuilder builder) {
            return builder.testMode;
        }

        public static String getRegion(AdConfigBuilder builder) {
            return builder.region;
        }

        public static boolean getVerbose(AdConfigBuilder builder) {
            return builder.verbose;
        }

        public static Map getMetaData(AdConfigBuilder builder) {
            return builder.metaData;
        }

        public static String getAppName(AdConfigBuilder builder) {
            return builder.appName;
        }

        public static Map getExtras(AdConfigBuilder builder) {
            return builder.extras;
        }

        public static EngineConfig getEngineConfig(AdConfigBuilder builder) {
            return builder.engineConfig;
        }

        public static RequestConfig getNetworkConfig(AdConfigBuilder builder) {
            return builder.networkConfig;
        }

        public static PluginValueSet getPluginValues(AdConfigBuilder builder) {
            return builder.pluginValues;
        }

        public AdConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AdConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public AdConfigBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public AdConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AdConfigBuilder setPersonalized(boolean personalized) {
            this.personalized = personalized;
            return this;
        }

        public AdConfigBuilder setNetworkConfig(RequestConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public AdConfigBuilder setInitOptions(InitOptions initOptions) {
            this.initOptions = initOptions;
            return this;
        }

        public AdConfigBuilder setEngineConfig(EngineConfig engineConfig) {
            this.engineConfig = engineConfig;
            return this;
        }

        // Merges rather than replaces: a null or empty argument is ignored, the map is created on
        // the first non-empty call, and later calls overwrite equal keys, e.g. {a=1} then
        // {a=2,b=3} leaves {a=2,b=3}. Because build() passes this map by reference, calling
        // putExtras after build() also changes that config's extras.
        public AdConfigBuilder putExtras(Map<String, Object> extras) {
            if (extras != null && !extras.isEmpty()) {
                if (this.extras == null) {
                    this.extras = new HashMap<>();
                }
                this.extras.putAll(extras);
            }
            return this;
        }

        public AdConfigBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public AdConfigBuilder setJsonConfig(JSONObject jsonConfig) {
            this.jsonConfig = jsonConfig;
            return this;
        }

        public AdConfigBuilder setPluginValues(PluginValueSet pluginValues) {
            this.pluginValues = pluginValues;
            return this;
        }

        public AdConfigBuilder setAsyncInit(boolean asyncInit) {
            this.asyncInit = asyncInit;
            return this;
        }

        // Can be called repeatedly; each call yields a new AdConfig from the builder's state at
        // that moment.
        public AdConfig build() {
            return new AdConfig(this);
        }
    }

    // Copies builder state field by field. Only the four nested settings objects get fallbacks, so
    // a null networkConfig becomes a RequestConfig with its builder defaults (platform ids 4, 3,
    // 5, cache enabled).
    private AdConfig(AdConfigBuilder builder) {
        this.appKey = AdConfigBuilder.getAppKey(builder);
        this.appName = AdConfigBuilder.getAppName(builder);
        this.testMode = AdConfigBuilder.getTestMode(builder);
        this.region = AdConfigBuilder.getRegion(builder);
        this.personalized = AdConfigBuilder.getPersonalized(builder);
        if (AdConfigBuilder.getNetworkConfig(builder) != null) {
            this.networkConfig = AdConfigBuilder.getNetworkConfig(builder);
        } else {
            this.networkConfig = new RequestConfig.RequestConfigBuilder().build();
        }
        if (AdConfigBuilder.getInitOptions(builder) != null) {
            this.initOptions = AdConfigBuilder.getInitOptions(builder);
        } else {
            this.initOptions = new InitOptions.InitOptionsBuilder().build();
        }
        if (AdConfigBuilder.getAppId(builder) != null) {
            this.appId = AdConfigBuilder.getAppId(builder);
        } else {
            this.appId = new AppId.AppIdBuilder().build();
        }
        if (AdConfigBuilder.getEngineConfig(builder) != null) {
            this.engineConfig = AdConfigBuilder.getEngineConfig(builder);
        } else {
            this.engineConfig = new EngineConfig();
        }
        // No fallback for these: extras, jsonConfig, metaData and pluginValues may be null, so
        // readers must check.
        this.extras = AdConfigBuilder.getExtras(builder);
        this.verbose = AdConfigBuilder.getVerbose(builder);
        this.jsonConfig = AdConfigBuilder.getJsonConfig(builder);
        this.metaData = AdConfigBuilder.getMetaData(builder);
        this.pluginValues = AdConfigBuilder.getPluginValues(builder);
        this.asyncInit = AdConfigBuilder.getAsyncInit(builder);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getRegion() {
        return region;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    public RequestConfig getNetworkConfig() {
        return networkConfig;
    }

    public InitOptions getInitOptions() {
        return initOptions;
    }

    public AppId getAppId() {
        return appId;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public boolean isVerbose() {
        return verbose;
    }


    public JSONObject getJsonConfig() {
        return jsonConfig;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public PluginValueSet getPluginValues() {
        return pluginValues;
    }

    public boolean isAsyncInit() {
        return asyncInit;
    }
}
