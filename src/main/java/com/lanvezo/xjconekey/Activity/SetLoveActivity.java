package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 收藏设置：勾选常用的动作，添加动作时显示在“我的收藏”分组
 */
public class SetLoveActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_love);
        mIdTitleBar = findViewById(R.id.id_title_bar);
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

            }
        });
        mIdListview.setAdapter(new LoveAdapter());
    }

    private class LoveAdapter extends BaseAdapter {
        private final ActionEnum[] mList = ActionEnum.values();

        @Override
        public int getCount() {
            return mList.length;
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
            View view = View.inflate(SetLoveActivity.this, R.layout.item_chose, null);
            ImageView icon = view.findViewById(R.id.id_img);
            ImageView check = view.findViewById(R.id.id_checked);
            ImageView uncheck = view.findViewById(R.id.id_unchecked);
            TextView name = view.findViewById(R.id.id_name);
            view.findViewById(R.id.auto_icon).setVisibility(View.GONE);

            final ActionEnum actionEnum = mList[position];
            icon.setImageResource(actionEnum.getActionImg());
            name.setText(actionEnum.getGroupType().getGroupName() + "：" + actionEnum.getActionName());
            boolean love = DataUtil.getLoveAction(SetLoveActivity.this, actionEnum.toString());
            check.setVisibility(love ? View.VISIBLE : View.GONE);
            uncheck.setVisibility(love ? View.GONE : View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataUtil.setLoveAction(SetLoveActivity.this, actionEnum.toString(),
                            !DataUtil.getLoveAction(SetLoveActivity.this, actionEnum.toString()));
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
