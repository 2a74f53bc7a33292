/*
 * Abstract holder of a platform's numeric id, version strings and label, with a lookup that turns
 * the id into a lowercase platform name.
 */
package com.lorradex.config;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 975, 74})
public abstract class AdPlatform {
    public int platformId;
    public String version;
    public String sdkVersion;
    public String label;



    public int getPlatformId() {
        return platformId;
    }

    public String getLabel() {
        return label;
    }

    public String getVersion() {
        return version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }


    // Fixed table for ids 1 to 10; any other id, including the unset default 0, yields an empty
    // string rather than null.
    public String getPlatformName() {
        switch (platformId) {
            case 1: return "pangle";
            case 2: return "admob";
            case 3: return "gdt";
            case 4: return "mintegral";
            case 5: return "unity";
            case 6: return "baidu";
            case 7: return "ks";
            case 8: return "sigmob";
            case 9: return "klevin";
            case 10: return "xiaomi";
            default: return "";
        }
    }
}
