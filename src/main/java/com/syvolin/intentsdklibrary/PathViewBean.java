package com.syvolin.intentsdklibrary;

import android.graphics.Path;

/**
 * 滑动路径事件：界面显示这条路径
 */
public class PathViewBean {
    private Path path;

    public PathViewBean(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }
}
