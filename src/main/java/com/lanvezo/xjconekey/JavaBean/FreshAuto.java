package com.lanvezo.xjconekey.JavaBean;

/**
 * 自动化列表有变化，通知首页刷新
 */
public class FreshAuto {

    private boolean isFresh;

    public FreshAuto(boolean isFresh) {
        this.isFresh = isFresh;
    }
}
