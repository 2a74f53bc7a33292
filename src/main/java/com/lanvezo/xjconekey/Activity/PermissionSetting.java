package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;
import android.view.View;

import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.View.MyPerssionView;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 权限设置：自动化需要的无障碍与悬浮窗权限，显示是否已开启，未开启的点击前往开启
 */
public class PermissionSetting extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private MyPerssionView mIdPerAs;
    private MyPerssionView mIdPerFloat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdPerAs = findViewById(R.id.id_per_as);
        mIdPerFloat = findViewById(R.id.id_per_float);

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
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(PermissionSetting.this);
                }
            }
        });
        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(PermissionSetting.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //从设置页返回时刷新状态
        boolean isCheckAs = ActionAsSDK.getInstance().checkAs(this);
        boolean checkOps = CheckUtil.checkOp(this);
        mIdPerAs.showType(isCheckAs ? MyPerssionView.ShowType.YES : MyPerssionView.ShowType.NO);
        mIdPerFloat.showType(checkOps ? MyPerssionView.ShowType.YES : MyPerssionView.ShowType.NO);
    }
}
