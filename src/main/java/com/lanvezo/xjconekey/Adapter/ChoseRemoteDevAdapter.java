/*
 * Lists remote devices by name and ID and keeps a set of picked remote IDs, which callers read
 * live through getSet. Tapping a row toggles its ID and refreshes the list. Adding past the
 * pickNum cap is refused with a warning toast, and a pickNum of -1 removes the cap.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBean;
import com.lanvezo.xjconekey.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoseRemoteDevAdapter extends BaseAdapter {
    private Context mContext;
    private List<RemoteDevBean> mList;
    private Set<String> mSet = new HashSet<String>();
    private int mPickNum;

    public ChoseRemoteDevAdapter(Context context, List<RemoteDevBean> list, int pickNum) {
        mContext = context;
        mList = list;
        mSet.clear();
        mPickNum = pickNum;
    }

    public Set<String> getSet() {
        return mSet;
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
        View view = View.inflate(mContext, R.layout.item_chose_remote_dev, null);
        TextView name = view.findViewById(R.id.id_name);
        TextView idDetail = view.findViewById(R.id.id_detail);
        ImageView chose = view.findViewById(R.id.id_checked);
        ImageView unChose = view.findViewById(R.id.id_unchecked);

        RemoteDevBean remoteDevBean = mList.get(position);
        // Despite its name, this holds the device's remote ID, which is the key stored in the
        // selection set.
        final String autoID = remoteDevBean.getRemoteID();

        // Concatenating with an empty string shows a null name as the text null instead of passing
        // null to setText.
        name.setText("" + remoteDevBean.getRemoteName());

        idDetail.setText(remoteDevBean.getRemoteID());

        if (mSet.contains(autoID)) {
            chose.setVisibility(View.VISIBLE);
            unChose.setVisibility(View.GONE);
        } else {
            chose.setVisibility(View.GONE);
            unChose.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSet.contains(autoID)) {
                    mSet.remove(autoID);
                } else {
                    // -1 means no limit on the number of picks
                    if (mPickNum == -1) {
                        mSet.add(autoID);
                    } else {
                        // Unlike the automation picker, a full set is not cleared. With pickNum 2
                        // and two chosen, a third tap only warns and leaves the set unchanged, and
                        // a pickNum of 0 refuses every add. Deselecting a chosen row always works.
                        if (mSet.size() >= mPickNum) {
                            ToastUtil.warning("当前最多只能选择" + mPickNum + "个");
                        } else {
                            mSet.add(autoID);
                        }
                    }

                }
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
