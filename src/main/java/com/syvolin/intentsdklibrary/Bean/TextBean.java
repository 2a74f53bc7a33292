package com.syvolin.intentsdklibrary.Bean;

import android.graphics.Rect;

/**
 * 找到的控件：文字、范围和点击位置（范围中心）
 */
public class TextBean {
    private String text;
    private Rect rect;

    public TextBean(String text, Rect rect) {
        this.text = text;
        this.rect = rect;
    }

    public String getText() {
        return text;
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
