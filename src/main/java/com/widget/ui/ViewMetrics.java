package com.widget.ui;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0x4A})
public class ViewMetrics {
    // The setters accept any value without checking it, and the public fields can also be written
    // directly.
    public int level;
    public float scale;
    public float alpha;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
