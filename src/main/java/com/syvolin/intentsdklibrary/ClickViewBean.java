package com.syvolin.intentsdklibrary;

/**
 * 点击位置事件：界面在这里显示点击圆环
 */
public class ClickViewBean {
    private int x;
    private int y;

    public ClickViewBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
