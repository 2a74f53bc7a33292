package com.lanvezo.xjconekey.SDK.Remind;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.ChangeRemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists records of type "remind" sorted by timer, earliest first. It refreshes on resume and
 * whenever a ChangeRemindBean event is posted.
 */
public class RemindListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    TextView mIdAddBt;
    private TextView mIdDetail;
    LinearLayout mIdEmptyLayout;
    ListView mIdListview;
    private List<RemindBean> mRemindBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_list);
        initView();
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the list can be rebuilt here
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeRemindBean changeRemindBean) {
        showListView();
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // A new reminder starts with a fresh ID, the current time and empty detail text.
                // The add button does the same.
                RemindUtil.showDialog("new", TimeUtils.createID(), Calendar.getInstance(), "");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showListView() {
        mRemindBeanList = RemindBeanSqlUtil.getInstance().searchAllByType("remind");
        // sortList returns at once on null, so sorting before the null check below is fine.
        sortList(mRemindBeanList);//给数据排序
        if (mRemindBeanList == null) {
            mRemindBeanList = new ArrayList<>();
        }

        if (mRemindBeanList.size() == 0) {
            mIdEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mIdEmptyLayout.setVisibility(View.GONE);
        }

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
                RemindUtil.showDialog("new", TimeUtils.createID(), Calendar.getInstance(), "");
                break;

            default:
                break;
        }
    }

    private void del(final int position) {
        LayoutDialogUtil.showSureDialog(this, true, "删除消息", "是否删除该条消息", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure) {
                    RemindBeanSqlUtil.getInstance().delByID(mRemindBeanList.get(position).getRemindID());
                    RemindBeanSqlUtil.getInstance().searchAllType();
                    //重启定时器
                    VoiceAlarmUtil.setTimerAlarm();
                    showListView();
                }
            }
        });
    }

    /**
     * 实现数据排序（从小到大根据时间）
     */
    private void sortList(List<RemindBean> list) {
        if (list == null) {
            return;
        } else {
            Collections.sort(list, new Comparator<RemindBean>() {
                @Override
                public int compare(RemindBean o1, RemindBean o2) {
                    try {
                        String time1 = o1.getTimer();
                        String time2 = o2.getTimer();
                        // Timers must use exactly this pattern, such as "yyyy-MM-dd HH:mm:ss" with
                        // 24-hour hours. A timer that fails to parse makes the pair compare as
                        // equal.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date1 = sdf.parse(time1);
                        Date date2 = sdf.parse(time2);
                        /*
                            调整此处的升序和降序
                         */
                        if (date1.getTime() > date2.getTime()) {
                            // o1 later than o2 returns 1, so earlier timers sort first.
                            return 1;
                        } else if (date1.getTime() == date2.getTime()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
    }


    /**
     * This adapter reuses the note row layout and also uses its id_dot view as a status marker.
     */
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
            View view = View.inflate(RemindListActivity.this, R.layout.item_note_listview, null);
            TextView timeView = view.findViewById(R.id.id_time);
            TextView detailView = view.findViewById(R.id.id_detail);
            View dotView = view.findViewById(R.id.id_dot);
            ImageView editView = view.findViewById(R.id.id_edit);
            ImageView delView = view.findViewById(R.id.id_del);

            final RemindBean remindBean = mRemindBeanList.get(position);
            // Declared final so the edit listener below can read it.
            final String timer = remindBean.getTimer();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date time = sdf.parse(timer);
                // A timer in the past shows green if getHasRemind() is true and yellow otherwise.
                // A future timer shows the plain dot. If the timer fails to parse, the dot keeps
                // its layout default.
                if (time.getTime() < System.currentTimeMillis()) {
                    if (remindBean.getHasRemind()) {
                        dotView.setBackgroundResource(R.drawable.time_dot_solid_green);
                    } else {
                        dotView.setBackgroundResource(R.drawable.time_dot_solid_yellow);
                    }
                } else {
                    dotView.setBackgroundResource(R.drawable.time_dot_solid);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            timeView.setText("" + timer);
            detailView.setText("" + remindBean.getRemindDetail());


            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The calendar starts at the current time. If the stored timer fails to parse,
                    // the edit dialog opens at now instead.
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        calendar.setTime(sdf.parse(timer));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "edit" mode with the existing remindID, so the dialog works on this record
                    // rather than creating a new one.
                    RemindUtil.showDialog("edit", remindBean.getRemindID(), calendar, remindBean.getRemindDetail() + "");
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
