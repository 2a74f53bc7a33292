/*
 * Lists the actions of an automation and lets the user pick one as a single choice. The picked
 * action is marked on its row and returned by getChoseActionBean. Each row parses the action's
 * JSON detail with Gson and takes its title and icon from the group type of its ActionEnum: app
 * actions show the installed app's icon, image actions show the stored image decoded to a bitmap,
 * and the rest show the icon the enum gives for the type. Tapping a row replaces the choice and
 * refreshes every row.
 */
package com.lanvezo.xjconekey.Adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ApplicationInfoUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseGotoActionAdapter extends BaseAdapter {

    private List<ActionBean> mList;
    /**
     * Null means nothing is picked. An action passed in at construction is preselected and is
     * matched later by actionID, not by object identity.
     */
    private ActionBean mChoseActionBean;

    public ChoseGotoActionAdapter(List<ActionBean> list, ActionBean actionBean) {
        mList = list;
        mChoseActionBean = actionBean;
    }

    public ActionBean getChoseActionBean() {
        return mChoseActionBean;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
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
        View view = View.inflate(MyApp.getContext(), R.layout.item_action_chose, null);
        ImageView cbBg = view.findViewById(R.id.cb_bg);
        ImageView cbBgGray = view.findViewById(R.id.cb_bg_gray);
        ImageView idImg = view.findViewById(R.id.id_img);
        TextView idName = view.findViewById(R.id.id_name);
        TextView detail = view.findViewById(R.id.id_detail_text);
        TextView idTime = view.findViewById(R.id.id_time);
        ImageView idGoto = view.findViewById(R.id.id_goto);
        ImageView idImgShort = view.findViewById(R.id.id_img_short);

        ActionBean actionBean = mList.get(position);

        // Only the row whose actionID equals the picked one shows the marker; a null pick hides it
        // on every row.
        if (mChoseActionBean != null) {
            if (mChoseActionBean.getActionID().equals(actionBean.getActionID())) {
                idGoto.setVisibility(View.VISIBLE);
            } else {
                idGoto.setVisibility(View.GONE);
            }
        } else {
            idGoto.setVisibility(View.GONE);
        }
        String actionType = actionBean.getActionType();
        String jsonDetail = actionBean.getJsonDetail();
        Gson gson = new Gson();
        // The detail is parsed again on every bind, and which of its fields are read below depends
        // on the group type.
        DetailBean detailBean = gson.fromJson(jsonDetail, DetailBean.class);
        ActionEnum ae = ActionEnum.valueOf(actionType);
        if (ae != null) {
            switch (ae.getGroupType()) {
                case APP: {
                    // Titles are prefixed with the list position; for example, position 2 with
                    // action name N and app name M reads 2:N_M.
                    idName.setText(position + ":" + ae.getActionName() + "_" + detailBean.getAppName());
                    // If an icon is found for the package it is shown; otherwise the type icon
                    // from ActionEnum is used.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), detailBean.getPackName());
                    if (drawable != null) {
                        idImg.setVisibility(View.GONE);
                        idImgShort.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext()).load(drawable).into(idImgShort);
                    } else {
                        idImg.setVisibility(View.VISIBLE);
                        idImgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(idImg);
                    }
                }
                break;
                case IMG: {
                    idName.setText(position + ":" + ae.getActionName());
                    idImg.setVisibility(View.GONE);
                    idImgShort.setVisibility(View.VISIBLE);
                    String imgString = detailBean.getImgString();
                    Bitmap bitmap = ImgUtil.stringToBitMap(imgString);
                    // Caching is turned off for the decoded bitmap, so each bind shows the freshly
                    // decoded image rather than a cached one.
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter();
                    Glide.with(MyApp.getContext()).load(bitmap).apply(options).into(idImgShort);
                }
                break;
                case AUTO: {
                    // Automation actions use the action's own stored name instead of the enum's
                    // name.
                    idName.setText(position + ":" + actionBean.getActionName());
                    idImg.setVisibility(View.VISIBLE);
                    idImgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(idImg);
                }
                break;
                default: {
                    idName.setText(position + ":" + ae.getActionName());
                    idImg.setVisibility(View.VISIBLE);
                    idImgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(idImg);
                }
                break;
            }
        }

        // Disabled actions stay listed and selectable but are drawn at 0.3 alpha.
        if (actionBean.isEnable()) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.3f);
        }
        // The unit string follows isMsUnit; for example, a delay of 500 in millisecond units shows
        // 500 followed by the ms_ string resource.
        if (actionBean.isMsUnit()) {
            idTime.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.ms_));
        } else {
            idTime.setText(actionBean.getDelayTime() + MyApp.getContext().getString(R.string.s_));
        }
        detail.setText(AutoUtils.getRemark(actionBean));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the tapped bean and refreshing moves the marker from the old row to this
                // one.
                mChoseActionBean = actionBean;
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that the adapter keeps, so
     * callers can add to it.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void setData(List<ActionBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Uses the standard Enum.valueOf, which throws IllegalArgumentException for a type name with
     * no matching constant.
     */
    private int getIconByActionType(String type) {
        return ActionEnum.valueOf(ActionEnum.class, type).getActionImg();
    }
}
