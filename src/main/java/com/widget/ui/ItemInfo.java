package com.widget.ui;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0xB2})
public class ItemInfo {
    // Only count and label have getters. Rank and type are set through setters but read through
    // their public fields.
    public int count;
    public String label;
    public int rank;
    public int type;

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
