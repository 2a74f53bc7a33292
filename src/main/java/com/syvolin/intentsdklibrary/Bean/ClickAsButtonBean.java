package com.syvolin.intentsdklibrary.Bean;

/**
 * 系统无障碍按钮被点击（无障碍服务发出）
 */
public class ClickAsButtonBean {
}
