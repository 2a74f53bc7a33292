/*
 * Builds JSON response strings by concatenation: errors carry only a numeric code, and success
 * wraps data under __data, optionally copying its fields to the top level.
 */
package com.draritix.core;

import android.text.TextUtils;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 498, 180})
public class JsonResponse {
    public static boolean includeData = false;

    public static String toErrorJson(Throwable error) {
        // Any other throwable, or null, reports code 0.
        int code = 0;
        if (error instanceof BridgeException) {
            code = ((BridgeException) error).code;
        }
        return "{\"code\":" + code + "}";
    }

    public static String wrapData(String data) {
        // Null or empty data yields success with no __data field.
        if (TextUtils.isEmpty(data)) {
            return "{\"code\":1}";
        }

        // When enabled, the data's own fields are also copied to the top level
        String extra = "";
        if(includeData) {
           // With data {"a":1}, extra becomes "a":1, giving {"code":1,"__data":{"a":1},"a":1}.
           extra = data.substring(1, data.length() - 1);
        }

        String result = "{\"code\":1,\"__data\":" + data;
        // An empty extra, as from {}, skips the comma so the text stays valid JSON.
        if (!extra.isEmpty()) {
            result += "," + extra + "}";
        } else {
            result += "}";
        }
        return result;
    }

    public static void setIncludeData(boolean includeData) {
        JsonResponse.includeData = includeData;
    }

    public static String emptyData() {
        return "";
    }
}
