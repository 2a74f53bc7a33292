package com.syvolin.intentsdklibrary;

/**
 * 弹窗、软键盘等前置窗口上的文字（无障碍服务发出）
 */
public class NoticTextBean {
    private String packName;
    private String text;

    public NoticTextBean(String packName, String text) {
        this.packName = packName;
        this.text = text;
    }
}
