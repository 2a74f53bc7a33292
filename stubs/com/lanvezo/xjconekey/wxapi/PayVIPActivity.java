/*
 * 替身（stand-in）：代替厂商 SDK 的开通会员页 wxapi.PayVIPActivity（登录/支付服务不重建）。
 * 只显示一行说明，不能登录、不能支付。
 */
package com.lanvezo.xjconekey.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.BaseActivity;

public class PayVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("本版本不能支付：支付服务不可用，无法开通会员。");
        setContentView(textView);
    }
}
