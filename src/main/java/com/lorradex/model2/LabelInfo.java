/*
 * Holds one label read from a named source: name, id, version, timestamp, and a numeric upper and
 * lower bound. Instances come either from the constructor or from parse, which maps snake_case
 * JSON keys onto the fields.
 */
package com.lorradex.model2;

import android.text.TextUtils;

import org.json.JSONObject;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0, 1, 1319, 3})
public class LabelInfo {
    public String labelName;
    public String timestamp;
    public int labelId;
    public String labelVersion;
    public double upperBound;
    public double lowerBound;
    public String source;

    public LabelInfo(String source, String labelName, String timestamp, int labelId, String labelVersion, double upperBound, double lowerBound) {
        this.source = source;
        this.labelName = labelName;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.labelVersion = labelVersion;
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelVersion() {
        return labelVersion;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    // Returns null when source is null or empty, or when object is null. Missing keys do not fail:
    // optString yields "", optInt yields 0 and optDouble yields NaN, so a label with no bounds
    // ends up with both bounds NaN.
    public static LabelInfo parse(String source, JSONObject object) {
        if (TextUtils.isEmpty(source) || object == null) {
            return null;
        }
        return new LabelInfo(source, object.optString("label_name"), object.optString("timestamp"), object.optInt("label_id"), object.optString("label_version"), object.optDouble("upper_bound"), object.optDouble("lower_bound"));
    }

}
