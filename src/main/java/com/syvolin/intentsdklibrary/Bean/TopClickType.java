package com.syvolin.intentsdklibrary.Bean;

/**
 * 运行控制面板的指令：暂停、继续、退出、显示提示
 */
public enum TopClickType {
    PAUSE,
    RESUME,
    EXIT,
    SHOW
}
