package com.widget.ui;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0x702})
public class FlagHolder {
    // There is a setter for name but no getter, so callers read the public field directly.
    public String name;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
