package com.lanvezo.xjconekey.ActionStore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.ActionStore.Adapter.ShareAdapter;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.AutoUtils.Enum.ShareTypeEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ActivityUtil;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享市场：按分类显示共享的自动化，先显示本地缓存，再从服务器刷新
 */
public class ShareListActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdTypeLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private ShareAdapter mShareAdapter;
    private ShareTypeEnum mShareTypeEnum = ShareTypeEnum.Hot;
    private List<FileBean> mList;//已加载的各页
    private int mPageNum;//已加载到第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTypeLayout = findViewById(R.id.id_type_layout);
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
                ActivityUtil.skipActivity(ShareListActivity.this, SearchShareActivity.class);
            }
        });

        //分类
        for (final ShareTypeEnum shareType : ShareTypeEnum.values()) {
            TextView typeView = new TextView(this);
            typeView.setText(shareType.getShareTypeName());
            typeView.setPadding(20, 10, 20, 10);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType(shareType);
                }
            });
            mIdTypeLayout.addView(typeView);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //滑到底加载下一页
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                searchPage(mShareTypeEnum, mPageNum + 1);
            }
        });
        mShareAdapter = new ShareAdapter(this, false, FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum));
        mRecyclerView.setAdapter(mShareAdapter);
        showType(mShareTypeEnum);
    }

    private void showType(final ShareTypeEnum shareType) {
        mShareTypeEnum = shareType;
        for (int i = 0; i < mIdTypeLayout.getChildCount(); i++) {
            mIdTypeLayout.getChildAt(i).setAlpha(i == shareType.ordinal() ? 1f : 0.5f);
        }
        mShareAdapter.setData(FileBeanSqlUtil.getInstance().searchByType(shareType), "");
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.loadMoreFinish(false, false);//第一页回来前不加载下一页
        searchPage(shareType, 1);
    }

    //第一页替换列表，之后的页接在后面；不满一页即到底
    private void searchPage(final ShareTypeEnum shareType, final int pageNum) {
        HttpUtilXYPro.getInstance().searchByType(shareType, pageNum, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean success, String message, List<FileBean> list) {
                if (success && list != null) {
                    if (pageNum == 1) {
                        FileBeanSqlUtil.getInstance().delAllByType(shareType);
                    }
                    FileBeanSqlUtil.getInstance().addList(list);
                    if (shareType == mShareTypeEnum) {
                        if (pageNum == 1) {
                            mList = new ArrayList<>();
                        }
                        mList.addAll(list);
                        mPageNum = pageNum;
                        mShareAdapter.setData(mList, "");
                        mRecyclerView.loadMoreFinish(mList.isEmpty(), list.size() == HttpUtilXYPro.pageCount);
                    }
                }
            }
        });
    }
}
