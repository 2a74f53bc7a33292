package com.syvolin.intentsdklibrary.Bean;

import android.graphics.Rect;

/**
 * 找到的控件：范围和点击位置（范围中心）
 */
public class TextBean {
    private Rect rect;

    public TextBean(Rect rect) {
        this.rect = rect;
    }

    public int getLeft() {
        return rect.left;
    }

    public int getTop() {
        return rect.top;
    }

    public int getRight() {
        return rect.right;
    }

    public int getBottom() {
        return rect.bottom;
    }

    public int getClickX() {
        return rect.centerX();
    }

    public int getClickY() {
        return rect.centerY();
    }
}
