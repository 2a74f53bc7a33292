/*
 * Shows the text held in the static DataUtil.OCRResult in an editable field. The title bar's menu
 * button copies the field's current, trimmed text to the clipboard through ActionNormalSDK. Unlike
 * the other screens here, it extends AppCompatActivity directly.
 */
package com.lanvezo.xjconekey.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.StateBarUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class OcrResultActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    EditText mIdResult;
    ScrollView mIdResultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        initView();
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
                // Copies what is in the field now, including any edits the user made, with
                // surrounding whitespace trimmed.
                String text = mIdResult.getText().toString().trim();
                ActionNormalSDK.getInstance().setCopyText(OcrResultActivity.this, text);
                ToastUtil.success("复制成功！");
            }
        });


        // The status bar is made immersive first, and then the title bar gets padding.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Filled in onResume so that returning to the screen shows the latest value; this also
        // overwrites any edits made before leaving.
        mIdResult.setText(DataUtil.OCRResult);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdResult = (EditText) findViewById(R.id.id_result);
        mIdResultLayout = (ScrollView) findViewById(R.id.id_result_layout);
    }
}
