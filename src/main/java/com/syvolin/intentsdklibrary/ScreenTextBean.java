package com.syvolin.intentsdklibrary;

/**
 * 目标界面上变化的文字（无障碍服务发出）
 */
public class ScreenTextBean {
    private String packName;
    private String text;

    public ScreenTextBean(String packName, String text) {
        this.packName = packName;
        this.text = text;
    }
}
