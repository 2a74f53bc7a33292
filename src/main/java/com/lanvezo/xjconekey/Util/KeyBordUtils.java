package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.util.KeyboardUtils;

/**
 * 软键盘的打开与关闭
 */
public class KeyBordUtils {

    public static void openKeybord(Context context, EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }

    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
