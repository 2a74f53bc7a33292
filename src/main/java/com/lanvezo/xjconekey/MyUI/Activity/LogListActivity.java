/*
 * Lists the stored log entries from LogBeanSqlUtil in a vertical RecyclerView. The user can delete
 * one entry, clear all entries after confirming, or open an entry in a dialog and copy its text to
 * the clipboard. showListView rebuilds the list by reading every row and installing a new adapter.
 * onResume calls it, and so does each delete or clear, so the screen follows the database. Each
 * row's icon and name are tinted by the entry's log level.
 */
package com.lanvezo.xjconekey.MyUI.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBean;
import com.lanvezo.xjconekey.JavaBean.SQL.LogBeanSqlUtil;
import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LogListActivity extends BaseActivity {

	@Bind(R.id.id_title_bar)
	AlnonixTitleBar mIdTitleBar;
	@Bind(R.id.id_recycle)
	RecyclerView mIdRecycle;
	private CommonAdapter<LogBean> mCommonAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log_list);
		ButterKnife.bind(this);
		mIdRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mIdRecycle.addItemDecoration(new MyItemDecoration(10));
		// Called after ButterKnife.bind, since it puts listeners on mIdTitleBar.
		setTitle();
	}

	private void setTitle() {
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
				// The menu button asks for confirmation that the cleared logs can't be restored.
				// Rows are deleted and the list reloaded only when the dialog reports true; any
				// other result leaves the data as it was.
				LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "温馨提示", "清空后，将无法恢复哦！\n您确定要清空吗？",
						true, true, "取消", "确定",
						new LayoutDialogUtil.OnResultClickListener() {
							@Override
							public void result(boolean b) {
								if (b) {
									LogBeanSqlUtil.getInstance().delAll();
									showListView();
								}
							}
						});
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreate only sets up the recycler, so this call gives the first fill. It also picks up
		// entries written while the activity was not in front.
		showListView();
	}

	public void showListView() {
		// Each refresh reads all rows again and replaces the adapter instead of updating the old
		// one. An empty table gives an empty list.
		List<LogBean> logBeanList = LogBeanSqlUtil.getInstance().searchAll();
		mCommonAdapter = new CommonAdapter<LogBean>(this, R.layout.item_log, logBeanList) {
			@Override
			protected void convert(ViewHolder holder, final LogBean logBean, int position) {
				ImageView imgView = holder.getView(R.id.id_img);
				TextView nameView = holder.getView(R.id.id_name);
				TextView timeView = holder.getView(R.id.id_time);
				ImageView delView = holder.getView(R.id.id_del);
				nameView.setText(logBean.getLogName());
				timeView.setText(logBean.getLogTime());
				// Levels 0 to 3 each pick their own color for both the icon tint and the name
				// text. For example, level 2 uses logcolor_e for both. Any other level sets no
				// color in this method.
				switch (logBean.getLogLevel()){
					case 0:
						imgView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
						nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
						break;
					case 1:
						imgView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
						nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
						break;
					case 2:
						imgView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
						nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
						break;
					case 3:
						imgView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
						nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
						break;
				}
				// logBean is final, so this listener deletes this row's entry by its id. The whole
				// list is then reloaded so the deleted row disappears.
				delView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						LogBeanSqlUtil.getInstance().delByID(logBean.getLogID());
						showListView();
					}
				});
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping a row shows the full log name in a dialog. When the dialog
						// reports true, the name is copied and a success toast is shown.
						LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "日志内容", logBean.getLogName(),
								true, false, "返回", "复制到剪切板",
								new LayoutDialogUtil.OnResultClickListener() {
									@Override
									public void result(boolean b) {
										if (b) {
											setCopyText(LogListActivity.this, logBean.getLogName());
											ToastUtil.success("复制成功!");
										}
									}
								});
					}
				});
			}
		};
		mIdRecycle.setAdapter(mCommonAdapter);
	}

	/**
	 * Puts msg on the system clipboard as plain text labelled "Label". Any exception is printed
	 * and not rethrown, so the caller is not told of a failure.
	 */
	public void setCopyText(Context context, String msg) {
		try {
			ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData myClip = ClipData.newPlainText("Label", msg);
			manager.setPrimaryClip(myClip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
