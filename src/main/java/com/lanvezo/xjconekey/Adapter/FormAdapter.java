/*
 * Shows a list of plain text strings as rows, each with the text and edit and delete icons. It
 * works like ColorAdapter but has no swatch and no extra add row. Edits from LayoutDialogUtil's
 * dialog replace the entry in the list object the adapter keeps. Deletes and adds change that same
 * list and call notifyDataSetChanged to rebuild the rows.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

import java.util.List;

public class FormAdapter extends BaseAdapter {

	private List<String> mList;
	private Context mContext;

	public FormAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// No extra row here: the count is exactly the list size, and an empty list shows nothing.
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
	public View getView(final int positon, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, since convertView is not reused.
		View itemView = View.inflate(mContext, R.layout.item_text_form, null);
		final TextView name = (TextView) itemView.findViewById(R.id.id_name);
		ImageView editView = (ImageView) itemView.findViewById(R.id.id_edit);
		ImageView deleteView = (ImageView) itemView.findViewById(R.id.id_del);

		final String value = mList.get(positon);
		name.setText(value);
		editView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutDialogUtil.getInstance().edit(mContext, 1, "编辑文字", "请输入", value, new LayoutDialogUtil.EditMethod() {
					@Override
					public void edit(String value) {
						// Only this row's text is updated in place. No full refresh is made.
						mList.set(positon, value);
						name.setText(value);
					}
				});
			}
		});

		deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing shifts later indices, so the rows are rebuilt to capture their new
				// positions.
				mList.remove(positon);
				notifyDataSetChanged();
			}
		});
		return itemView;
	}

	public List<String> getList() {
		return mList;
	}

	public void setList(List<String> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void addText(String text) {
		mList.add(text);
		notifyDataSetChanged();
	}
	public void addTextList(List<String> data) {
		mList.addAll(data);
		notifyDataSetChanged();
		// A second refresh is posted 500 ms later on the calling thread's Looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		},500);
	}
}
