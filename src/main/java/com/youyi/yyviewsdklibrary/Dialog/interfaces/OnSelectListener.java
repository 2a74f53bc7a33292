package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * 列表弹窗选中回调
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
