package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvezo.xjconekey.Adapter.VibraryAdapter;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * 变量管理：列出所有变量，可添加、修改、删除
 */
public class SetVibraryActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmptyLayout;
    private ListView mIdListview;
    private VibraryAdapter mVibraryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vibrary);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmptyLayout = findViewById(R.id.id_empty_layout);
        mIdListview = findViewById(R.id.id_listview);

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
                //添加变量
                LayoutDialogUtil.getInstance().addVibrary(SetVibraryActivity.this, new OnBasicListener() {
                    @Override
                    public void result(boolean success, String message) {
                        if (success) {
                            showListView();
                        }
                    }
                });
            }
        });

        mVibraryAdapter = new VibraryAdapter(this, VibraryBeanSqlUtil.getInstance().searchAll());
        mVibraryAdapter.setOnDataListener(new VibraryAdapter.OnDataListener() {
            @Override
            public void result(List<VibraryBean> list) {
                showListView();
            }
        });
        mIdListview.setAdapter(mVibraryAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void showListView() {
        List<VibraryBean> list = VibraryBeanSqlUtil.getInstance().searchAll();
        mIdEmptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mVibraryAdapter.setList(list);
    }
}
