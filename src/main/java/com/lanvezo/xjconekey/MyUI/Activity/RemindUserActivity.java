/*
 * Shows the activity_remind_user screen with a title bar, an image and a name text. Only the title
 * bar's back button does anything, and it finishes the activity.
 */
package com.lanvezo.xjconekey.MyUI.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class RemindUserActivity extends BaseActivity {

	@Bind(R.id.id_title_bar)
	AlnonixTitleBar mIdTitleBar;
	@Bind(R.id.id_img)
	ImageView mIdImg;
	@Bind(R.id.id_name)
	TextView mIdName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind_user);
		// Binding also fills mIdImg and mIdName, but this class never changes them, so they show
		// what the layout defines.
		ButterKnife.bind(this);
		mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
			@Override
			public void onBackClick(View back) {
				finish();
			}

			@Override
			public void onTitleClick(View title) {

			}

			@Override
			public void onMenuClick(View menu) {

			}
		});
	}
}
