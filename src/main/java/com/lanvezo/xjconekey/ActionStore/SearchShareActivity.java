/*
 * Runs the search screen for shared files: onCreate wires the views, starts downloading a
 * hot-keyword list, shows the saved search history and, when the launching intent carries a
 * "keyword" extra, runs that search at once. Typed searches, hot-keyword taps and history taps all
 * go through searchKeyWord, which saves the keyword to the history table before asking the server
 * for page 1 and replacing the result list. The hot list is fetched as a file, parsed into
 * mHotBeanList and sampled eight at a time for the grid, and the refresh button resamples that
 * same list without downloading again. mDelFlag is state shared between onClick and
 * HistoryAdapter; it decides whether each history cell shows its delete icon, so the history
 * adapter must be rebuilt or notified after it changes.
 */
package com.lanvezo.xjconekey.ActionStore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.ActionStore.Adapter.ShareAdapter;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.HotBean;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.SQL.SearchBean;
import com.lanvezo.xjconekey.JavaBean.SQL.SearchBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.FileUtils;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.Util.RandomUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.alnonix.floatviewsdklibrary.StateBarUtil;
import com.example.hiaidevocrlibrary.ArrayGson;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class SearchShareActivity extends BaseActivity implements View.OnClickListener {


    EditText mIdSearchEdit;
    ImageView mIdSearchBack;
    ImageView mIdSearchClear;
    ImageView mIdSearchSearch;
    RelativeLayout mIdSearchLayout;
    ImageView mIdHotResh;
    MyGridView mIdHotGridview;
    RecyclerView mRecyclerView;
    MyGridView mIdHistoryGridview;
    TextView mIdHistroyClearAll;
    TextView mIdHistroyClearDone;
    ImageView mIdHistroyClear;
    /**
     * True while history is in delete mode; HistoryAdapter reads it in every getView, so a change
     * shows only in cells created afterwards.
     */
    private boolean mDelFlag;
    /**
     * Keyword passed in through the "keyword" intent extra; null when the extra is absent.
     */
    private String mKeyword;
    /**
     * Hot keywords parsed from the downloaded file; null until a download succeeds, and getRandom
     * turns null into an empty list, so an early refresh shows an empty grid.
     */
    private ArrayList<HotBean> mHotBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_search);
        // initView must run first because StateBarUtil.setMargin and setEdit use mIdSearchLayout
        // and mIdSearchEdit, which are null until the views are looked up.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setMargin(this, mIdSearchLayout);

        setEdit();
        // The download is asynchronous, so the hot grid fills later, from the callback.
        downHotList();
        showHistory();

        //设置item间的上下间隔
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);//这里用线性显示
        mRecyclerView.setFocusable(false);
        mKeyword = getIntent().getStringExtra("keyword");
        // Setting the text fires the watcher installed by setEdit, so the clear button also
        // appears for a preloaded keyword.
        if (!TextUtils.isEmpty(mKeyword)) {
            mIdSearchEdit.setText(mKeyword);
            searchKeyWord(mKeyword);
        }
    }

    /**
     * Rebuilds the history grid from the table and puts the three clear controls back in normal
     * mode; the trash icon shows only when at least one entry exists.
     */
    private void showHistory() {
        List<SearchBean> searchBeanList = SearchBeanSqlUtil.getInstance().searchAll();
        if (searchBeanList.size() > 0) {
            mIdHistroyClear.setVisibility(View.VISIBLE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
            HistoryAdapter historyAdapter = new HistoryAdapter(searchBeanList);
            mIdHistoryGridview.setAdapter(historyAdapter);
        } else {
            mIdHistroyClear.setVisibility(View.GONE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
        }

    }

    /**
     * Downloads hotlist.txt into the app's files directory under the fixed name "nt.xy" and parses
     * it in the response callback.
     */
    private void downHotList() {
        File file = MyApp.getContext().getFilesDir();

        // The base URL comes from the "xjconekey.server" system property, with the default host as
        // fallback; ADSDK.appFlag forms one path segment.
        String url = System.getProperty("xjconekey.server", "https://downloads.example/") + "download/" + ADSDK.appFlag + "/hotlist.txt";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), "nt.xy") {
                    @Override
                    public void inProgress(float v, long l) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(File file) {

                        if (file != null) {
                            // The file text is parsed by ArrayGson as a JSON list of HotBean and
                            // then sampled for display.
                            String result = FileUtils.readFileToString(file);
                            LogUtil.d("SearchShareActivity", "mHotBeanList.size():" + result);
                            mHotBeanList = new ArrayGson().fromJsonList(result, HotBean.class);
                            showRandomHistview();
                        }

                    }
                });
    }

    /**
     * Shows up to eight hot keywords; any exception while sampling or binding is printed and the
     * grid keeps its previous adapter.
     */
    private void showRandomHistview() {

        try {
            List<HotBean> randomList = getRandom(mHotBeanList, 8);
            HotAdapter hotAdapter = new HotAdapter(randomList);
            mIdHotGridview.setAdapter(hotAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns up to i entries: the whole list when it is shorter than i, otherwise the entries at
     * the indices in the set from RandomUtil.getRandomSet.
     */
    private List<HotBean> getRandom(List<HotBean> hotBeanList, int i) {
        List<HotBean> hotBeanListResult = new ArrayList<>();
        if (hotBeanList != null && hotBeanList.size() > 0) {
            // A short list comes back as the same object in its own order; for example 5 hot
            // keywords with i = 8 returns all 5, unshuffled.
            if (hotBeanList.size() < i) {
                return hotBeanList;
            }
            // For example, with 20 entries and i = 8 the loop copies the entries at the set's
            // indices, in the set's iteration order.
            Set<Integer> randomSet = RandomUtil.getRandomSet(i, hotBeanList.size());
            for (Integer num : randomSet) {
                HotBean hotBean = hotBeanList.get(num);
                hotBeanListResult.add(hotBean);
            }
        }
        // A null or empty input yields a new empty list, never null.
        return hotBeanListResult;
    }

    private void initView() {

        mIdSearchEdit = findViewById(R.id.id_search_edit);
        mIdSearchBack = findViewById(R.id.id_search_back);
        mIdSearchClear = findViewById(R.id.id_search_clear);
        mIdSearchSearch = findViewById(R.id.id_search_search);
        mIdSearchLayout = findViewById(R.id.id_search_layout);
        mIdHotResh = findViewById(R.id.id_hot_resh);
        mIdHotGridview = findViewById(R.id.id_hot_gridview);
        mIdHistroyClearAll = findViewById(R.id.id_histroy_clear_all);
        mIdHistroyClearDone = findViewById(R.id.id_histroy_clear_done);
        mIdHistroyClear = findViewById(R.id.id_histroy_clear);
        mIdHistoryGridview = findViewById(R.id.id_history_gridview);
        mRecyclerView = findViewById(R.id.recyclerView);

        // All these controls share this activity as their listener; onClick tells them apart by
        // view id.
        mIdSearchBack.setOnClickListener(this);
        mIdSearchClear.setOnClickListener(this);
        mIdSearchSearch.setOnClickListener(this);
        mIdHotResh.setOnClickListener(this);
        mIdHistroyClearAll.setOnClickListener(this);
        mIdHistroyClearDone.setOnClickListener(this);
        mIdHistroyClear.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_histroy_clear:
                // Enters delete mode: swaps the trash icon for "clear all" and "done", sets
                // mDelFlag, then rebuilds the adapter so new cells show their delete icons.
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.VISIBLE);
                mIdHistroyClearDone.setVisibility(View.VISIBLE);
                mDelFlag = true;
                HistoryAdapter historyAdapter = new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll());
                mIdHistoryGridview.setAdapter(historyAdapter);
                break;
            case R.id.id_histroy_clear_all:
                // Deletes every history row, leaves delete mode and binds the grid to the now
                // empty query result.
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                SearchBeanSqlUtil.getInstance().delAll();
                mDelFlag = false;
                HistoryAdapter historyAdapter2 = new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll());
                mIdHistoryGridview.setAdapter(historyAdapter2);
                break;
            case R.id.id_histroy_clear_done:
                // Leaves delete mode without deleting; showHistory rebuilds the cells so the
                // delete icons disappear.
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                mDelFlag = false;
                showHistory();
                break;
            case R.id.id_hot_resh:
                // Resamples the list already in memory; no new download is made.
                showRandomHistview();
                break;
            case R.id.id_search_back:
                this.finish();
                break;
            case R.id.id_search_clear:
                mIdSearchEdit.setText("");
                break;
            case R.id.id_search_search:
                // Input is trimmed, so blank or whitespace-only text stops here with a warning and
                // nothing is saved to history.
                String keyWord = mIdSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.warning("搜索内容不能为空！");
                    return;
                }
                searchKeyWord(keyWord);
                break;
            default:
                break;
        }
    }

    private void setEdit() {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button's visibility follows whether the box holds any text, including
                // text set from code.
                if (TextUtils.isEmpty(s.toString())) {
                    mIdSearchClear.setVisibility(View.GONE);
                } else {
                    mIdSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void searchKeyWord(String keyWord) {
        // The keyword is stored with the current time before the request, so it stays in history
        // even if the search fails or finds nothing.
        SearchBeanSqlUtil.getInstance().add(new SearchBean(null, keyWord, TimeUtils.getCurrentTime()));

        HttpUtilXYPro.getInstance().searchByNameByPage(keyWord, 1, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean success, String message, List<FileBean> list) {
                // A null list is treated as empty so ShareAdapter never gets null; an empty result
                // warns but still replaces earlier results with an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() == 0) {
                    ToastUtil.warning("搜索结果为空！");
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ShareAdapter myAdapter = new ShareAdapter(SearchShareActivity.this, true, list);
                mRecyclerView.setAdapter(myAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);
                // Reloads history so the keyword saved above appears in the grid.
                showHistory();
            }
        });

    }

    /**
     * Grid adapter for the sampled hot keywords; tapping a cell runs searchKeyWord with that
     * keyword without copying it into the edit box.
     */
    private class HotAdapter extends BaseAdapter {
        private List<HotBean> mList;

        public HotAdapter(List<HotBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            View inflate = View.inflate(SearchShareActivity.this, R.layout.item_hot, null);

            TextView mIdName = inflate.findViewById(R.id.id_name);
            HotBean hotBean = mList.get(position);
            mIdName.setText(hotBean.getKeyword());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord(hotBean.getKeyword());
                }
            });

            return inflate;
        }
    }

    /**
     * Grid adapter for saved searches; each cell searches its keyword on tap and, in delete mode,
     * removes its own entry through the delete icon.
     */
    private class HistoryAdapter extends BaseAdapter {
        private List<SearchBean> mList;

        public HistoryAdapter(List<SearchBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = View.inflate(SearchShareActivity.this, R.layout.item_histroy, null);

            TextView mIdName = inflate.findViewById(R.id.id_name);
            ImageView mIdDel = inflate.findViewById(R.id.id_del);
            SearchBean searchBean = mList.get(position);
            mIdName.setText(searchBean.getKeyWord());
            // Visibility is read from mDelFlag per cell, so toggling the flag needs a rebuild or
            // notify to take effect.
            if (mDelFlag) {
                mIdDel.setVisibility(View.VISIBLE);
            } else {
                mIdDel.setVisibility(View.GONE);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    searchKeyWord(searchBean.getKeyWord());

                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // delByID is passed the keyword text of this entry, not a numeric id.
                    SearchBeanSqlUtil.getInstance().delByID(searchBean.getKeyWord());
                    // The list must be reloaded into mList because the adapter keeps its own
                    // reference; notifying alone would redraw the old list, still in delete mode.
                    mList = SearchBeanSqlUtil.getInstance().searchAll();
                    HistoryAdapter.this.notifyDataSetChanged();
                }
            });

            return inflate;
        }
    }
}
