package com.widget.ui;

import android.text.TextUtils;

import org.json.JSONObject;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0x2F})
public class ReportPayload {
    public String token;
    public String error;
    public String version;
    public String category;
    public String extraId;
    public String provider;

    // The parameter order differs from the field order: version comes first and token third.
    public ReportPayload(String version, String error, String token, String category) {
        this.token = token;
        this.error = error;
        this.version = version;
        this.category = category;
    }

    // Uses the same argument order as the constructor and leaves extraId and provider untouched.
    public void setAll(String version, String error, String token, String category) {
        this.token = token;
        this.error = error;
        this.version = version;
        this.category = category;
    }

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        JSONObject obj = toJson();
        // JSONObject.put with a null value removes the key. So if every field is null the object
        // is empty, and this returns "" rather than "{}".
        if (obj.length() > 0) {
            return obj.toString();
        }
        return "";
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();

        // Errors from put are swallowed, and keys written before a failure stay in the returned
        // object.
        try {
            obj.put("tk", token);
            obj.put("vd", version);
            obj.put("cr", category);
            obj.put("err", error);
            // Extra fields are only reported for category "2"
            if (!TextUtils.isEmpty(category) && category.equals("2")) {
                // An empty extraId or provider is left out instead of being written as an empty
                // string.
                if (!TextUtils.isEmpty(extraId)) {
                    obj.put("i6", extraId);
                }
                if (!TextUtils.isEmpty(provider)) {
                    obj.put("prov", provider);
                }
            }
        } catch (Exception ignored) {
        }

        return obj;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setProvider(String adNetworkId) {
        this.provider = adNetworkId;
    }
}
