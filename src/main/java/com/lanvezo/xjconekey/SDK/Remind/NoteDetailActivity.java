/*
 * Edits a single note stored as a RemindBean. It opens the note whose id arrives in the "noteID"
 * extra, or prepares a new one stamped with the current time when no stored note matches. onCreate
 * binds the views, wires the title bar and then loads the bean, so mRemindBean is set before the
 * menu's save can run on a user tap. Saving copies the text into the bean, passes it to
 * RemindBeanSqlUtil.add and closes the screen; empty text only shows a warning.
 */
package com.lanvezo.xjconekey.SDK.Remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.KeyboardUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class NoteDetailActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    TextView mIdTimer;
    EditText mIdEditText;

    private String mNoteID;
    private String mNoteTime;

    private RemindBean mRemindBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        initView();
        init();
        // Runs after initView because it writes into mIdTimer and mIdEditText.
        getIntentData();
        //显示软键盘
        mIdEditText.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mIdEditText);
            }
        });
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                save();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    //保存
    private void save() {
        String content = mIdEditText.getText().toString();
        if(!TextUtils.isEmpty(content)){
            mRemindBean.setRemindDetail(content);
            // The same add call handles both a newly built bean and one loaded for editing.
            RemindBeanSqlUtil.getInstance().add(mRemindBean);
            ToastUtil.success("保存成功！");
            finish();
        }else{
            ToastUtil.warning("内容不能为空！");
        }
    }

    private void getIntentData() {
        try {
            mNoteID = getIntent().getStringExtra("noteID");
            if(TextUtils.isEmpty(mNoteID)){
                // With no id supplied, a fresh one is generated, and the lookup below then decides
                // between editing a stored note and creating a new one.
                mNoteID = TimeUtils.createID();
            }
            mRemindBean = RemindBeanSqlUtil.getInstance().searchByID(mNoteID);
            if(mRemindBean != null){//修改备忘录
                mIdTimer.setText(mRemindBean.getTimer());
                mIdEditText.setText(mRemindBean.getRemindDetail());
                // Places the cursor after the loaded text so typing continues at the end.
                mIdEditText.setSelection(mRemindBean.getRemindDetail().length());
            }else{//新建备忘录
                mRemindBean = new RemindBean();
                mNoteTime = TimeUtils.getCurrentTime();
                mIdTimer.setText(mNoteTime);
                mRemindBean.setId(null);
                mRemindBean.setTimer(mNoteTime);
                mRemindBean.setRemindID(mNoteID);
                mRemindBean.setRemindType("note");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTimer = findViewById(R.id.id_timer);
        mIdEditText = findViewById(R.id.id_edit_text);
    }
}
