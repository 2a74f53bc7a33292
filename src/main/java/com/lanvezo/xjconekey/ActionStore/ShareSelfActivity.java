package com.lanvezo.xjconekey.ActionStore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvezo.xjconekey.ActionStore.Adapter.ShareAdapter;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的共享：自己上传到共享市场的自动化，可删除
 */
public class ShareSelfActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmptyLayout;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmptyLayout = findViewById(R.id.id_empty_layout);
        mRecyclerView = findViewById(R.id.recyclerView);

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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        HttpUtilXYPro.getInstance().searchSelfShareFile(this, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean success, String message, List<FileBean> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (!success) {
                    ToastUtil.err(message);
                }
                mIdEmptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setAdapter(new ShareAdapter(ShareSelfActivity.this, true, list));
            }
        });
    }
}
