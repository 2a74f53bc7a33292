package com.lanvezo.xjconekey.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private TextView mIdVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdVersion = findViewById(R.id.id_version);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        mIdVersion.setText(getString(R.string.app_name) + " V" + PhoneUtil.getAPPVersion());
    }
}
