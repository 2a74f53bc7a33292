/*
 * Lists every stored RemindBean of type "note" and lets the user open, add or delete them. The
 * list is rebuilt in onResume, so notes saved in NoteDetailActivity show up when the user comes
 * back. The add button and the title bar menu open the detail screen with no id, which makes it
 * create a note, while a row's edit icon passes that note's "noteID". Deleting asks for
 * confirmation, removes the note by its remind id and reloads the list.
 */
package com.lanvezo.xjconekey.SDK.Remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class NoteListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    TextView mIdAddBt;
    private TextView mIdDetail;
    LinearLayout mIdEmptyLayout;
    ListView mIdListview;


    /**
     * Backing data for NoteAdapter; it is replaced on every reload and is never null after
     * showListView.
     */
    private List<RemindBean> mRemindBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        initView();
        init();
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent(NoteListActivity.this,NoteDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first display as well as
        // returns from the detail screen.
        showListView();
    }

    private void showListView() {
        mRemindBeanList = RemindBeanSqlUtil.getInstance().searchAllByType("note");
        // An empty list stands in for a null result so getCount and the empty-state check below
        // can use size() directly.
        if (mRemindBeanList == null) {
            mRemindBeanList = new ArrayList<>();
        }

        if (mRemindBeanList.size() == 0) {
            mIdEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mIdEmptyLayout.setVisibility(View.GONE);
        }

        // A fresh adapter is set each time instead of notifying the old one, so the list always
        // reflects the newly loaded mRemindBeanList.
        NoteAdapter adapter = new NoteAdapter();
        mIdListview.setAdapter(adapter);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdAddBt = findViewById(R.id.id_add_bt);
        mIdDetail = findViewById(R.id.id_detail);
        mIdEmptyLayout = findViewById(R.id.id_empty_layout);
        mIdListview = findViewById(R.id.id_listview);

        mIdAddBt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_add_bt://点击添加消息
                Intent intent = new Intent(NoteListActivity.this, NoteDetailActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * position is the row index from getView and is read against mRemindBeanList when the user
     * confirms; the list is then reloaded so indexes match the new contents.
     */
    private void del(final int position) {
        LayoutDialogUtil.showSureDialog(this, true, "删除消息", "是否删除该条消息", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure) {
                    // Deletion goes by remindID, the same key NoteDetailActivity uses in
                    // searchByID.
                    RemindBeanSqlUtil.getInstance().delByID(mRemindBeanList.get(position).getRemindID());
                    RemindBeanSqlUtil.getInstance().searchAllByType("note");
                    showListView();
                }
            }
        });
    }


    class NoteAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRemindBeanList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row view; convertView is not reused.
            View view = View.inflate(NoteListActivity.this, R.layout.item_note_listview, null);
            TextView timeView = view.findViewById(R.id.id_time);
            TextView detailView = view.findViewById(R.id.id_detail);
            ImageView editView = view.findViewById(R.id.id_edit);
            ImageView delView = view.findViewById(R.id.id_del);

            RemindBean noteBean = mRemindBeanList.get(position);
            timeView.setText("" + noteBean.getTimer());
            detailView.setText("" + noteBean.getRemindDetail());

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NoteListActivity.this, NoteDetailActivity.class);
                    // NoteDetailActivity reads this extra in getIntentData and, when the id is
                    // found, opens that note for editing.
                    intent.putExtra("noteID", noteBean.getRemindID());
                    startActivity(intent);
                }
            });

            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    del(position);
                }
            });

            return view;
        }
    }
}
