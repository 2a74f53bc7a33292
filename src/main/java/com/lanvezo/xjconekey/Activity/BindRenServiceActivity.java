/*
 * Screen used only to run the shortcut bind action: onCreate resolves BindEnum.B_SHORTCUT through
 * BindActionUtil and then closes itself.
 */
package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.BindActionUtil;
import com.lanvezo.xjconekey.Basic.BindAction.BindEnum;

public class BindRenServiceActivity extends BaseActivity {
    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            BindActionUtil.resloveAction(MyApp.getContext(), BindEnum.B_SHORTCUT);
            // finish sits inside the try, so if resolving throws, the trace is printed and the
            // activity stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
