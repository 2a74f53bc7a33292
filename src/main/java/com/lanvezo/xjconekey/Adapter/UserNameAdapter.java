/*
 * Binds a list of TextUserName account/password pairs to rows that can be edited through a
 * two-field dialog or deleted. The adapter keeps the list it was given, and edits, deletions and
 * additions all change that same list in place. Because of this, getList returns the live data.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.JavaBean.TextUserName;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

import java.util.List;

public class UserNameAdapter extends BaseAdapter {
    private Context mContext;
    private List<TextUserName> mList;

    public UserNameAdapter(Context mContext, List<TextUserName> mList) {
        this.mContext = mContext;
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
    public View getView(final int positon, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each row's
        // listeners capture that row's own TextViews and position.
        View itemView = View.inflate(mContext, R.layout.item_text_username, null);

        final TextView name = itemView.findViewById(R.id.id_username);
        final TextView pass = itemView.findViewById(R.id.id_password);
        ImageView editView = itemView.findViewById(R.id.id_edit);
        ImageView deleteView = itemView.findViewById(R.id.id_del);

        // The position is captured by both click listeners below. It stays correct only while
        // earlier entries are not removed without a full redraw.
        final TextUserName textUserName = mList.get(positon);
        name.setText("账号：" + textUserName.getUserName());
        pass.setText("密码：" + textUserName.getPassword());

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.getInstance().editTwo(mContext, "编辑账号密码",
                        "请输入账号", "请输入密码",
                        textUserName.getUserName(),
                        textUserName.getPassword(),
                        1, 1, new LayoutDialogUtil.EditUserNameMethod() {
                            @Override
                            public void edit(String userName, String password) {
                                // The list entry is replaced with a new bean rather than mutated.
                                // Only this row's two TextViews are updated, without
                                // notifyDataSetChanged, because no other row changes.
                                TextUserName newBean = new TextUserName(userName, password);
                                mList.set(positon, newBean);
                                name.setText("账号：" + userName);
                                pass.setText("密码：" + password);
                            }
                        });
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by index shifts every later entry down by one. For example, deleting
                // position 1 of 3 moves the old position 2 to position 1. notifyDataSetChanged
                // rebuilds all rows so their captured positions match the new indices.
                mList.remove(positon);
                notifyDataSetChanged();
            }
        });

        return itemView;
    }

    public List<TextUserName> getList() {
        return mList;
    }

    /**
     * Swaps the backing reference, so later edits, deletions and additions act on the new list.
     */
    public void setList(List<TextUserName> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addText(String userName, String password) {
        mList.add(new TextUserName(userName, password));
        notifyDataSetChanged();
    }

    /**
     * Appends every entry and refreshes at once, then refreshes again 500 ms later. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, normally
     * the main thread.
     */
    public void addTextList(List<TextUserName> list) {
        mList.addAll(list);
        notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }
}
