package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

/**
 * 自定义布局弹窗：把弹窗和加载好的布局交给调用方
 */
public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
