/*
 * Exposes an AdSource as an AdItem, mapping its source name, id, type and URL across. The title
 * prefers the display name and falls back to the default name. With no source, getType returns 0
 * and the other getters return null.
 */
package com.lorradex.rc;

import android.text.TextUtils;

import com.lorradex.cd.AdSource;
import com.lorradex.he.KeepMetadata;
import com.lorradex.rz.AdItem;

@KeepMetadata({0, 1, 817, 23})
public class AdItemInfoAdapter implements AdItem {

    public AdSource adSource;

    public AdItemInfoAdapter(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public String getName() {
        if (adSource != null) {
            return adSource.getSourceName();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (adSource != null) {
            // TextUtils.isEmpty treats null and "" alike, so an absent or blank display name both
            // lead to the default name.
            if (TextUtils.isEmpty(adSource.getDisplayName())) {
                return adSource.getDefaultName();
            }
            return adSource.getDisplayName();
        }
        return null;
    }

    @Override
    public String getId() {
        if (adSource != null) {
            return adSource.getSourceId();
        }
        return null;
    }

    @Override
    public int getType() {
        if (adSource != null) {
            return adSource.getSourceType();
        }
        return 0;
    }

    @Override
    public String getUrl() {
        if (adSource != null) {
            return adSource.getSourceUrl();
        }
        return null;
    }
}
