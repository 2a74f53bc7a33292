/*
 * Lists automations as rows with icon and name and keeps a set of picked automation IDs, capped at
 * pickNum. Tapping a row toggles its ID in the set and refreshes the list, and each row's check
 * marks are drawn from that set. Callers read the result through getSet, which returns the live
 * set rather than a snapshot.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoseAutoAdapter extends BaseAdapter {
    private Context mContext;
    private List<AutoBean> mList;
    private Set<String> mSet = new HashSet<String>();
    private int mPickNum;

    public ChoseAutoAdapter(Context context, List<AutoBean> list, int pickNum) {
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
        View view = View.inflate(mContext, R.layout.item_chose_group_auto, null);
        TextView name = view.findViewById(R.id.id_name);
        ImageView chose = view.findViewById(R.id.id_checked);
        ImageView unChose = view.findViewById(R.id.id_unchecked);
        RoundedImageView autoIcon = view.findViewById(R.id.auto_icon);

        AutoBean autoBean = mList.get(position);

        ImgUtil.setAutoIcon(autoIcon, autoBean.getAutoIcon());

        name.setText(autoBean.getAutoName());
        final String autoID = autoBean.getAutoID();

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
                    // Adding to a full set clears it first instead of refusing. With pickNum 1,
                    // tapping another row switches the choice; with pickNum 3 and three chosen,
                    // the fourth tap leaves only that one. With pickNum 0 or below the check is
                    // always true, so at most one ID is held.
                    if (mSet.size() >= mPickNum) {
                        mSet.clear();
                    }
                    mSet.add(autoID);

                }
                // A full refresh redraws every row's marks, since a clear can change rows other
                // than the tapped one.
                notifyDataSetChanged();
            }
        });


        return view;
    }
}
