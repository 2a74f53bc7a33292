/*
 * An AdMetadata whose getters all return null, except getDuration, which returns 0. It has no
 * state, so all instances behave the same. Wrapped in AdInfoWrapper, it still yields null strings,
 * because the wrapper substitutes "" only when the source itself is null.
 */
package com.lorradex.rc;

import java.util.Map;

import com.lorradex.he.KeepMetadata;
import com.lorradex.rz.AdMetadata;

@KeepMetadata({0, 1, 817, 13})
public class NullAdMetadata implements AdMetadata {

    @Override
    public String getClickUrl() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public Map<String, String> getExtras() {
        return null;
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public String getTrackingUrl() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getSourceName() {
        return null;
    }

    @Override
    public String getAuthor() {
        return null;
    }
}
