package com.youyi.yypermissionlibrary.SDK;

/**
 * 权限申请结果
 */
public interface OnPerListener {
    void result(boolean isGranted, String msg);
}
