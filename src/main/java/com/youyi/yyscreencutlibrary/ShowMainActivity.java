package com.youyi.yyscreencutlibrary;

/**
 * EventBus事件：请APP把主界面调到前台
 */
public class ShowMainActivity {
}
