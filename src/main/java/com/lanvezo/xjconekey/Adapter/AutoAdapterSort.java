/*
 * Shows a group's automations as a draggable grid, lets the user reorder them, and either moves
 * items out of the group or toggles each item's isQuickerAuto flag. The constructor sorts the
 * caller's list in place by sortNum and wires drag listeners on the recycler view. Each drag step
 * calls sortData, which swaps two entries and renumbers every sortNum, and when the drag ends the
 * whole list is saved through AutoBeanSqlUtil.addList. The list reference is shared with the
 * caller, so removals and reorderings here change the caller's list too.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoAdapterSort extends RecyclerView.Adapter {
    private List<AutoBean> mList;
    private Context mContext;
    SwipeMenuRecyclerView mIdGridview;
    /**
     * An empty or null group ID selects the toggle mode in bingView; any other value selects the
     * delete mode.
     */
    private final String mGroupID;

    public AutoAdapterSort(Context context, SwipeMenuRecyclerView gridView, List<AutoBean> list, String groupID) {
        this.mContext = context;
        this.mIdGridview = gridView;
        this.mList = list;
        initGridView();
        mGroupID = groupID;
        // Orders the list ascending by sortNum before first display; for example, stored sortNums
        // 3, 1, 2 come out as 1, 2, 3.
        sortList(this.mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = View.inflate(mContext, R.layout.item_auto_gridview_sort, null);
        RecyclerView.ViewHolder viewHolder = new AutoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bingView(viewHolder, i);
    }

    /**
     * Binds one row. Listeners are rebuilt on every bind because holders are recycled, and each
     * closure captures the AutoBean for this position.
     */
    private void bingView(RecyclerView.ViewHolder viewHolder, int position) {
        AutoViewHolder autoViewHolder = (AutoViewHolder) viewHolder;

        AutoBean autoBean = mList.get(position);

        ImgUtil.setAutoIcon(autoViewHolder.autoIcon, autoBean.getAutoIcon());

        // Dragging begins as soon as the sort handle is pressed, without waiting for the long
        // press that is also enabled; returning false lets the touch continue to other handlers.
        autoViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIdGridview.startDrag(autoViewHolder);
                }
                return false;
            }
        });

        // The as badge appears when at least one action of the automation has an ActionEnum with
        // isAs() true; tapping it shows a warning that the action needs accessibility enabled.
        if (checkAsAction(autoBean)) {
            autoViewHolder.as.setVisibility(View.VISIBLE);
        } else {
            autoViewHolder.as.setVisibility(View.GONE);
        }
        autoViewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        autoViewHolder.name.setText(autoBean.getAutoName());

        // A non-empty group ID shows the delete button and hides both selection marks; an empty
        // one shows the selection marks instead.
        if (!TextUtils.isEmpty(mGroupID)) {

            autoViewHolder.del.setVisibility(View.VISIBLE);
            autoViewHolder.chose.setVisibility(View.GONE);
            autoViewHolder.unChose.setVisibility(View.GONE);

            autoViewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items listed under group 66666 cannot be removed from it; others are
                    // reassigned to group 66666, saved, and dropped from this list.
                    if (mGroupID.equals("66666")) {
                        ToastUtil.warning("默认分组不允许删除！");
                    } else {
                        autoBean.setGroupID("66666");
                        AutoBeanSqlUtil.getInstance().add(autoBean);

                        // Removing by object avoids relying on the position captured at bind time,
                        // and the full refresh rebinds the remaining rows to their new positions.
                        mList.remove(autoBean);
                        notifyDataSetChanged();
                    }
                }
            });

        } else {

            autoViewHolder.del.setVisibility(View.GONE);
            autoViewHolder.chose.setVisibility(View.VISIBLE);
            autoViewHolder.unChose.setVisibility(View.VISIBLE);

            // The row's look mirrors isQuickerAuto: chosen rows are fully opaque, unchosen rows
            // are at half alpha.
            if (autoBean.getIsQuickerAuto()) {
                autoViewHolder.chose.setVisibility(View.VISIBLE);
                autoViewHolder.unChose.setVisibility(View.GONE);
                autoViewHolder.itemView.setAlpha(1f);
            } else {
                autoViewHolder.chose.setVisibility(View.GONE);
                autoViewHolder.unChose.setVisibility(View.VISIBLE);
                autoViewHolder.itemView.setAlpha(0.5f);
            }

            autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (autoBean.getIsQuickerAuto()) {
                        autoBean.setIsQuickerAuto(false);
                        autoViewHolder.chose.setVisibility(View.GONE);
                        autoViewHolder.unChose.setVisibility(View.VISIBLE);
                        autoViewHolder.itemView.setAlpha(0.5f);
                    } else {
                        autoBean.setIsQuickerAuto(true);
                        autoViewHolder.chose.setVisibility(View.VISIBLE);
                        autoViewHolder.unChose.setVisibility(View.GONE);
                        autoViewHolder.itemView.setAlpha(1f);
                    }

                    // Each tap writes the changed flag straight to storage, so the toggle persists
                    // without waiting for a drag to end.
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Called for each step of a drag. Example: with A,B,C and A dragged to index 1, the swap gives
     * B,A,C and sortNum is renumbered 0,1,2, so the stored order matches the list order. Any
     * exception, such as an index of -1 from a holder no longer in the adapter, is only printed.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            // notifyItemMoved animates the swap without rebinding every row.
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                AutoBean ab = mList.get(i);
                ab.setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGridView() {
        // Swipe is disabled, so drag reordering is the only gesture.
        mIdGridview.setItemViewSwipeEnabled(false);
        mIdGridview.setLongPressDragEnabled(true);

        OnItemMoveListener listener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                // Returning true reports the move as accepted so the drag keeps going.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };

        mIdGridview.setLongPressDragEnabled(true);
        mIdGridview.setOnItemMoveListener(listener);

        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // State 0 ends the selection: the row's look is restored and the whole list,
                // carrying the sortNum values from sortData, is saved in one addList call. State 2
                // marks the dragged row with half alpha and a red background.
                if (actionState == 0) {
                    viewHolder.itemView.setAlpha(1f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.whitebg5dp);

                    AutoBeanSqlUtil.getInstance().addList(mList);
                } else if (actionState == 2) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });

    }

    /**
     * Looks up the row's views once per inflated layout, so binds need no further findViewById
     * calls.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView autoIcon;
        TextView name, detail;
        ImageView chose, unChose, as, sort, del;

        public AutoViewHolder(View itemView) {
            super(itemView);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
            detail = itemView.findViewById(R.id.id_detail);
            chose = itemView.findViewById(R.id.id_chose);
            unChose = itemView.findViewById(R.id.id_unchose);
            as = itemView.findViewById(R.id.id_as);
            sort = itemView.findViewById(R.id.id_sort);
            del = itemView.findViewById(R.id.id_del);
        }
    }

    /**
     * Replaces the list reference without sorting it, unlike the constructor; the group mode set
     * at construction is kept.
     */
    public void setData(List<AutoBean> list, String groupID) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Collections.sort is stable, so items with equal sortNum keep their current relative order.
     */
    private void sortList(List<AutoBean> actionList) {
        Collections.sort(actionList, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean s, AutoBean t1) {
                if (s.getSortNum() > t1.getSortNum()) {
                    return 1;
                } else if (s.getSortNum() == t1.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Returns true at the first action whose type maps to an ActionEnum with isAs(); an empty
     * action list gives false. A type string that names no constant makes ActionEnum.valueOf throw
     * IllegalArgumentException.
     */
    private boolean checkAsAction(AutoBean item) {
        List<ActionBean> actionList = item.getActionList();
        for (ActionBean actionBean : actionList) {
            ActionEnum ae = ActionEnum.valueOf(actionBean.getActionType());
            if (ae != null && ae.isAs()) {
                return true;
            }
        }
        return false;
    }

}
