package com.lanvezo.xjconekey.JavaBean;

/**
 * 悬浮窗视图变化通知（如 "actionView" 大小改变），MyApp 收到后刷新悬浮球
 */
public class ChangViewBean {

    private String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }
}
