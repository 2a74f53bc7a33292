/*
 * Lists variables for single selection. Tapping a row stores its ID in choseID and redraws the
 * list, so only the row with that ID shows the checked icon. getChoseID returns the selection,
 * which stays null until a row is tapped. The selection is kept by ID rather than position, so
 * setList keeps it whenever the new list contains the same ID.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.R;

import java.util.List;

public class VibraryChoseAdapter extends BaseAdapter {
    private Context mContext;
    private List<VibraryBean> mList;

    /**
     * A null or empty value means nothing is selected.
     */
    private String choseID;

    public VibraryChoseAdapter(Context mContext, List<VibraryBean> mList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(mContext, R.layout.item_vibrary_chose, null);

        TextView name = itemView.findViewById(R.id.id_name);
        TextView detail = itemView.findViewById(R.id.id_detail);
        ImageView checked = itemView.findViewById(R.id.id_checked);
        ImageView unchecked = itemView.findViewById(R.id.id_unchecked);

        final VibraryBean vibraryBean = mList.get(position);
        name.setText(vibraryBean.getVibraryName());
        detail.setText("类型：" + vibraryBean.getVibraryType() + "，\r当前值：" + vibraryBean.getVibraryValue());

        final String vibraryID = vibraryBean.getVibraryID();
        // With no selection, every row shows only the unchecked icon.
        if (TextUtils.isEmpty(choseID)) {
            checked.setVisibility(View.GONE);
            unchecked.setVisibility(View.VISIBLE);
        } else {
            // Once a selection exists, each bean must have a non-null ID, because equals is called
            // on the bean's ID.
            if (vibraryID.equals(choseID)) {
                checked.setVisibility(View.VISIBLE);
                unchecked.setVisibility(View.GONE);
            } else {
                checked.setVisibility(View.GONE);
                unchecked.setVisibility(View.VISIBLE);
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row always selects it. Tapping the selected row again keeps it
                // selected, so there is no deselect.
                choseID = vibraryID;
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    public List<VibraryBean> getList() {
        return mList;
    }

    public void setList(List<VibraryBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    public OnDataListener mOnDataListener;

    public void setOnDataListener(OnDataListener mOnDataListener) {
        this.mOnDataListener = mOnDataListener;
    }

    public interface OnDataListener {
        void result(List<VibraryBean> list);
    }

    public String getChoseID() {
        return choseID;
    }
}
