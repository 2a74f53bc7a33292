/*
 * Adapts an AdMetadata source to AdInfoBase, passing every getter through unchanged when a source
 * is set. When the source is null, string getters return an empty string, getExtras returns null
 * and getDuration returns 0. The wrapper does not replace null values that come from a source that
 * is present, so wrapping a source whose getters return null still yields null.
 */
package com.lorradex.rc;

import java.util.Map;

import com.lorradex.he.KeepMetadata;
import com.lorradex.np.AdInfoBase;
import com.lorradex.rz.AdMetadata;

@KeepMetadata({0, 1, 817, 39})
public class AdInfoWrapper extends AdInfoBase {
    // Public and nullable: every getter checks it on each call, so replacing it later changes what
    // the wrapper returns.
    public AdMetadata infoSource;

    public AdInfoWrapper(AdMetadata infoSource) {
        this.infoSource = infoSource;
    }

    @Override
    public Map<String, String> getExtras() {
        // Extras stay null rather than an empty map when there is no source, so callers must check
        // for null.
        if (infoSource != null) {
            return infoSource.getExtras();
        }
        return null;
    }

    @Override
    public String getName() {
        if (infoSource != null) {
            return infoSource.getName();
        }
        // The empty-string default is used only when infoSource itself is null.
        return "";
    }

    @Override
    public String getCreativeId() {
        if (infoSource != null) {
            return infoSource.getCreativeId();
        }
        return "";
    }

    @Override
    public String getBrand() {
        if (infoSource != null) {
            return infoSource.getBrand();
        }
        return "";
    }

    @Override
    public String getClickUrl() {
        if (infoSource != null) {
            return infoSource.getClickUrl();
        }
        return "";
    }

    @Override
    public String getPackageName() {
        if (infoSource != null) {
            return infoSource.getPackageName();
        }
        return "";
    }

    @Override
    public int getDuration() {
        if (infoSource != null) {
            return infoSource.getDuration();
        }
        // A missing source reports a duration of 0.
        return 0;
    }

    @Override
    public String getDescription() {
        if (infoSource != null) {
            return infoSource.getDescription();
        }
        return "";
    }

    @Override
    public String getTrackingUrl() {
        if (infoSource != null) {
            return infoSource.getTrackingUrl();
        }
        return "";
    }

    @Override
    public String getCategory() {
        if (infoSource != null) {
            return infoSource.getCategory();
        }
        return "";
    }

    @Override
    public String getImageUrl() {
        if (infoSource != null) {
            return infoSource.getImageUrl();
        }
        return "";

    }

    @Override
    public String getAdvertiser() {
        if (infoSource != null) {
            return infoSource.getAdvertiser();
        }
        return "";
    }

    @Override
    public String getAuthor() {
        if (infoSource != null) {
            return infoSource.getAuthor();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (infoSource != null) {
            return infoSource.getIconUrl();
        }
        return "";
    }

    @Override
    public String getSourceName() {
        if (infoSource != null) {
            return infoSource.getSourceName();
        }
        return "";
    }

    @Override
    public String getAppName() {
        if (infoSource != null) {
            return infoSource.getAppName();
        }
        return "";
    }
}
