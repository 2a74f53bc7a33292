/*
 * Wraps an AdItem and passes each getter through unchanged; with no item, strings become "" and
 * the type becomes -1.
 */
package com.lorradex.rc;

import com.lorradex.he.KeepMetadata;
import com.lorradex.np.AdItemBase;
import com.lorradex.rz.AdItem;

/**
 * Adapts an {@link AdItem} to {@link AdItemBase}, returning defaults when no item is set.
 */
@KeepMetadata({0, 1, 817, 71})
public class AdItemWrapper extends AdItemBase {
    public AdItem itemInfo;

    public AdItemWrapper(AdItem itemInfo) {
        this.itemInfo = itemInfo;
    }

    @Override
    public String getName() {
        // Only a null item gets the defaults; a null returned by a present item, such as
        // AdItemInfoAdapter with no source, passes through as null.
        if (itemInfo != null) {
            return itemInfo.getName();
        }
        return "";
    }

    @Override
    public String getTitle() {
        if (itemInfo != null) {
            return itemInfo.getTitle();
        }
        return "";
    }

    @Override
    public String getId() {
        if (itemInfo != null) {
            return itemInfo.getId();
        }
        return "";
    }

    @Override
    public int getType() {
        if (itemInfo != null) {
            return itemInfo.getType();
        }
        // This -1 default is different from AdItemInfoAdapter's 0, so the two can be told apart.
        return -1;
    }

    @Override
    public String getUrl() {
        if (itemInfo != null) {
            return itemInfo.getUrl();
        }
        return "";
    }
}
