package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanvezo.xjconekey.Adapter.AutoAdapterSort;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 自动化排序：长按拖动调整顺序，点击选择是否显示在快捷列表
 */
public class SortAutoListActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private SwipeMenuRecyclerView mIdRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_auto_list);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdRecycle = findViewById(R.id.id_recycle);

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

        mIdRecycle.setLayoutManager(new LinearLayoutManager(this));
        mIdRecycle.setAdapter(new AutoAdapterSort(this, mIdRecycle, AutoBeanSqlUtil.getInstance().searchAll(), null));
    }
}
