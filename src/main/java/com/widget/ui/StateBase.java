package com.widget.ui;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0xA7})
public abstract class StateBase {
    public int state;

    public abstract String getTitle();

    public abstract int getPriority();

    public abstract int getWeight();

    public int getState() {
        return this.state;
    }

    // Only states 1 and 2 count as active. Any other value, including the default 0, does not.
    public boolean isActive() {
        return state == 1 || state == 2;
    }
}
