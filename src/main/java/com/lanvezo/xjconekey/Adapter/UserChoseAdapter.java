/*
 * Shows an editable, reorderable list of ActionBean steps in a SwipeMenuRecyclerView and keeps
 * each bean's sortNum equal to its list index. Binding decodes each bean's JSON detail into a
 * DetailBean and picks a label and icon by the ActionEnum group type. Long-press drag, delete,
 * insert, copy, paste, remark and enable toggles all change the shared mList and then notify the
 * adapter. Insertion goes through two steps: the menu stores the target index in mInsertNum, and
 * the action chooser's callback calls addBean. Copy and paste share DataUtil.mCopyAction as a
 * static clipboard, so a copied action can be pasted into another list.
 */
package com.lanvezo.xjconekey.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.ActionDialog;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ApplicationInfoUtil;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.inteface.OnActionBeanListener;
import com.lanvezo.xjconekey.inteface.OnDetailBeanListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义动作Adapter
 */

public class UserChoseAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ActionAdapter";
    /**
     * Holds the list passed in by the caller, not a copy, so the caller sees every reorder, delete
     * and insert made here.
     */
    private List<ActionBean> mList;

    public UserChoseAdapter(SwipeMenuRecyclerView recyclerView, List<ActionBean> list) {
        init(recyclerView);
        mList = list;
        // -1 means no insert is pending, so addBean appends.
        mInsertNum = -1;
    }

    /**
     * Sets up a vertical layout with swipe-to-delete off and long-press drag on, so moving items
     * by drag is the only reordering gesture.
     */
    public void init(SwipeMenuRecyclerView mRecyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(MyApp.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemViewSwipeEnabled(false);//关闭滑动删除
        mRecyclerView.setLongPressDragEnabled(true);

        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {// 当Item被拖拽的时候。
                int fromPosition = srcHolder.getAdapterPosition();

                int toPosition = targetHolder.getAdapterPosition();
                // The drag callback fires each time the dragged row passes a neighbour, so every
                // call swaps one step. Dragging row 3 up two places gives swaps (3,2) and then
                // (2,1).
                sortData(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int adapterPosition = srcHolder.getAdapterPosition();
            }
        };
        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setOnItemMoveListener(onItemMoveListener);
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int managerTag) {

                // A tag of 0 is ItemTouchHelper's idle state, which restores the normal look after
                // a drop. During a drag the row is shown half transparent on the red background.
                if (managerTag == 0) {
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);
                } else if (managerTag == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, which matches the single view type returned by
        // getItemViewType.
        View view = View.inflate(MyApp.getContext(), R.layout.item_action_user_chose, null);
        ActionViewHolder holder = new ActionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        bingView(viewHolder, i);
    }

    /**
     * Fills one row. The label starts with the zero-based index, so the third row reads "2:...".
     * The icon, detail text and click handlers all come from the bean at that index.
     */
    private void bingView(RecyclerView.ViewHolder viewHolder, final int position) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        final ActionBean actionBean = mList.get(position);
        String actionType = actionBean.getActionType();
        String jsonDetail = actionBean.getJsonDetail();
        // A blank or null jsonDetail gives Gson a null DetailBean. The APP and IMG branches read
        // from detailBean without a check.
        DetailBean detailBean = new Gson().fromJson(jsonDetail, DetailBean.class);
        final ActionEnum actionEnum = ActionEnum.valueOf(actionType);
        if (actionEnum != null) {
            switch (actionEnum.getGroupType()) {
                // APP actions show the installed app's own icon in the short image view when it
                // can be found. Otherwise they fall back to the action type's drawable in the
                // normal image view.
                case APP:
                    holder.name.setText(position + ":" + actionEnum.getActionName() + "_" + detailBean.getAppName());
                    Drawable appIcon = ApplicationInfoUtil.findAppIcon(MyApp.getContext(), detailBean.getPackName());

                    if (appIcon != null) {
                        holder.img.setVisibility(View.GONE);
                        holder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(MyApp.getContext())
                                .load(appIcon)
                                .into(holder.imgShort);
                    } else {
                        holder.img.setVisibility(View.VISIBLE);
                        holder.imgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext())
                                .load(getIconByActionType(actionBean.getActionType()))
                                .into(holder.img);
                    }
                    break;
                // IMG actions hold their picture as a string in the detail. It is turned into a
                // Bitmap on every bind, and Glide's memory and disk caches are skipped so the
                // decoded bitmap is what gets shown.
                case IMG:

                    holder.name.setText(position + ":" + actionEnum.getActionName());
                    holder.img.setVisibility(View.GONE);
                    holder.imgShort.setVisibility(View.VISIBLE);
                    Bitmap bitmap = ImgUtil.stringToBitMap(detailBean.getImgString());
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter();//自动缩放
                    Glide.with(MyApp.getContext())
                            .load(bitmap)
                            .apply(options)
                            .into(holder.imgShort);
                    break;
                // AUTO actions are labelled with the bean's own name rather than the enum's action
                // name.
                case AUTO:
                    holder.name.setText(position + ":" + actionBean.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(holder.img);
                    break;
                default:
                    holder.name.setText(position + ":" + actionEnum.getActionName());
                    holder.img.setVisibility(View.VISIBLE);
                    holder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(holder.img);
                    break;
            }
        }
        // Disabled actions stay in the list but are drawn at 30% opacity. The menu's last entry
        // switches this flag.
        if (actionBean.isEnable()) {
            holder.itemView.setAlpha(1);
        } else {
            holder.itemView.setAlpha(0.3f);
        }


        holder.actionDetail.setText(AutoUtils.getRemark(actionBean));
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the bean by object rather than by the bound position, which can be stale
                // after drags. The loop then renumbers sortNum from 0; deleting index 1 of four
                // items leaves sortNums 0, 1, 2.
                mList.remove(actionBean);
                for (int i = 0; i < mList.size(); i++) {
                    ActionBean actionBean = mList.get(i);
                    actionBean.setSortNum(i);
                }
                UserChoseAdapter.this.notifyDataSetChanged();
            }
        });
        holder.sort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ToastUtil.warning(MyApp.getContext().getString(R.string.l_p_d));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the bean's current index at click time. sortData only calls
                // notifyItemMoved, which does not rebind, so the bound position can be out of date
                // after a drag.
                showMoreDialog(mList.indexOf(actionBean), actionBean, actionEnum);
            }
        });


        // Appending "" turns a null case value into the text "null" instead of throwing.
        holder.caseValue.setText(actionBean.getCaseValue() + "");
        holder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered text is stored as given. The hint asks that it match the switch's
                // data type, and booleans are entered as true or false.
                LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, "case判断值", "需和switch数据类型一致，布尔值请输入true或false", actionBean.getCaseValue(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String content) {
                        actionBean.setCaseValue(content);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * Beans with no JSON detail only get their remark edited. Otherwise the detail is parsed,
     * opened in the type-specific editor, and serialized back into jsonDetail only when the editor
     * reports isExcute.
     */
    private void editDetail(final ActionBean bean) {
        String jsonDetail = bean.getJsonDetail();
        if (TextUtils.isEmpty(jsonDetail)) {
            LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, MyApp.getContext().getString(R.string.note), MyApp.getContext().getString(R.string.i_order), bean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                @Override
                public void edit(String content) {
                    bean.setActionRemark(content);
                    notifyDataSetChanged();
                }
            });
            return;
        }
        DetailBean detail = new Gson().fromJson(jsonDetail, DetailBean.class);

        if (detail == null) {
            // Gson returns null for JSON that holds only a null literal, so nothing is opened in
            // that case.
            return;
        }
        // Enum.valueOf throws IllegalArgumentException if the stored type string matches no
        // ActionEnum constant.
        ActionEnum type = ActionEnum.valueOf(ActionEnum.class, bean.getActionType());
        ActionDialog.getInstance().choseActionType(type, detail, 1, new OnDetailBeanListener() {
            @Override
            public void result(boolean isExcute, DetailBean backBean) {
                if (isExcute) {
                    bean.setJsonDetail(new Gson().toJson(backBean));
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Caches the view lookups for one item_action_user_chose row so binding does not search the
     * view tree again.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {


        ImageView offBg;
        ImageView onBg;
        ImageView img;
        TextView name;

        ImageView edit;
        ImageView more;

        LinearLayout detailLayout;
        TextView actionDetail;
        ImageView del;

        ImageView sort;
        LinearLayout caseEdit;
        TextView caseValue;
        ImageView imgShort;

        public ActionViewHolder(View itemView) {
            super(itemView);

            onBg = itemView.findViewById(R.id.cb_bg);
            offBg = itemView.findViewById(R.id.cb_bg_gray);
            img = itemView.findViewById(R.id.id_img);
            imgShort = itemView.findViewById(R.id.id_img_short);
            more = itemView.findViewById(R.id.id_more);
            edit = itemView.findViewById(R.id.id_edit);
            del = itemView.findViewById(R.id.id_del);
            sort = itemView.findViewById(R.id.id_sort);
            name = itemView.findViewById(R.id.id_name);

            actionDetail = itemView.findViewById(R.id.id_detail_text);
            detailLayout = itemView.findViewById(R.id.id_detail_layout);

            caseValue = itemView.findViewById(R.id.id_case);
            caseEdit = itemView.findViewById(R.id.id_case_edit);

        }

    }

    /**
     * 排序数据
     *
     * @param fromPosition
     * @param toPosistion
     */
    public void sortData(int fromPosition, int toPosistion) {
        try {
            Collections.swap(mList, fromPosition, toPosistion);
            notifyItemMoved(fromPosition, toPosistion);
            for (int i = 0; i < mList.size(); i++) {
                ActionBean actionBean = mList.get(i);
                actionBean.setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty list on first call when none was set, so callers always get a list that
     * this adapter also uses.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Replaces the backing list as a whole and redraws every row.
     */
    public void setData(List<ActionBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    /**
     * Index of the row chosen for "insert action". addBean reads it and resets it.
     */
    private int mInsertNum = -1;

    /**
     * Adds an action picked from the chooser. With no pending insert, a copy of the bean is
     * appended with sortNum equal to the old size, so appending to five items gives sortNum 5.
     * With a pending insert at index p, the bean goes to p + 1, everything is renumbered, and the
     * marker is reset to -1.
     */
    public void addBean(ActionBean bean) {
        ActionBean newBean = new ActionBean(
                bean.getActionID(),
                bean.getActionType(),
                bean.getActionName(),
                bean.getActionRemark(),
                bean.getAutoID(),
                bean.getDelayTime(),
                bean.isMsUnit(),
                bean.getSortNum(),
                bean.getCreateTime(),
                bean.isEnable(),
                bean.isAs(),
                bean.getJsonDetail(),
                bean.getCaseValue()
        );
        if (mInsertNum != -1) {
            // This check keeps the add index within 0..size. If the stored index is no longer
            // below the size, nothing is added and mInsertNum keeps its value.
            if (mInsertNum < mList.size()) {
                mList.add(mInsertNum + 1, bean);
                for (int i = 0; i < mList.size(); i++) {
                    ActionBean actionBean = mList.get(i);
                    actionBean.setSortNum(i);
                }
                mInsertNum = -1;
            }

        } else {
            newBean.setSortNum(mList.size());
            mList.add(newBean);
        }
        notifyDataSetChanged();
    }


    /**
     * Builds a bottom menu of six entries. The click index maps in order to edit, remark, insert,
     * copy, paste and enable toggle, so reordering the list also means changing the switch cases.
     */
    private void showMoreDialog(final int position, final ActionBean actionBean, final ActionEnum actionEnum) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑属性", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.remark, "标记动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int posion) {
                switch (posion) {
                    case 0:
                        // Only action types flagged as having detail can be edited. Others get a
                        // warning toast.
                        if (actionEnum.isHasDetail()) {
                            editDetail(actionBean);
                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1:
                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), 1, MyApp.getContext().getString(R.string.note), MyApp.getContext().getString(R.string.i_order), actionBean.getActionRemark(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                actionBean.setActionRemark(content);
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 2:

                        // Marks where the chosen action will go. The chooser's callback then goes
                        // through addBean, which reads and clears this marker.
                        mInsertNum = position;
                        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
                            @Override
                            public void result(ActionBean bean) {
                                if (bean != null) {
                                    addBean(bean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 3:
                        // Copies the action into the static clipboard under a fresh ID from
                        // TimeUtils.createID, so the copy does not share an ID with the source.
                        DataUtil.mCopyAction = new ActionBean(
                                TimeUtils.createID(),
                                actionBean.getActionType(),
                                actionBean.getActionName(),
                                actionBean.getActionRemark(),
                                actionBean.getAutoID(),
                                actionBean.getDelayTime(),
                                actionBean.isMsUnit(),
                                actionBean.getSortNum(),
                                actionBean.getCreateTime(),
                                actionBean.isEnable(),
                                actionBean.isAs(),
                                actionBean.getJsonDetail(),
                                actionBean.getCaseValue()

                        );
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4:
                        if (DataUtil.mCopyAction != null) {
                            // Opens a gap after the target by shifting every sortNum above
                            // position by one. This assumes sortNum matches the index: with
                            // sortNums 0,1,2,3 and position 1, they become 0,1,3,4, and the pasted
                            // bean takes 2.
                            for (ActionBean item : mList) {
                                if (item.getSortNum() > position) {
                                    item.setSortNum(item.getSortNum() + 1);
                                }
                            }
                            // Each paste builds another bean with a new ID, so pasting the same
                            // clipboard twice gives two separate actions.
                            ActionBean newBean = new ActionBean(
                                    TimeUtils.createID(),
                                    DataUtil.mCopyAction.getActionType(),
                                    DataUtil.mCopyAction.getActionName(),
                                    DataUtil.mCopyAction.getActionRemark(),
                                    DataUtil.mCopyAction.getAutoID(),
                                    DataUtil.mCopyAction.getDelayTime(),
                                    DataUtil.mCopyAction.isMsUnit(),
                                    DataUtil.mCopyAction.getSortNum(),
                                    DataUtil.mCopyAction.getCreateTime(),
                                    DataUtil.mCopyAction.isEnable(),
                                    DataUtil.mCopyAction.isAs(),
                                    DataUtil.mCopyAction.getJsonDetail(),
                                    DataUtil.mCopyAction.getCaseValue()
                            );
                            newBean.setSortNum(position + 1);
                            mList.add(position + 1, newBean);
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }

                        break;
                    case 5:
                        // Flips the enable flag. Binding then draws the row at full or 30%
                        // opacity, and the menu label switches between the two states.
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }, false);
    }

    /**
     * Maps the stored type name to its ActionEnum drawable. An unknown name throws
     * IllegalArgumentException from Enum.valueOf.
     */
    private int getIconByActionType(String actionType) {
        ActionEnum actionEnum = Enum.valueOf(ActionEnum.class, actionType);
        return actionEnum.getActionImg();
    }

    /**
     * The one delay dialog this adapter keeps open. It is reused across calls so that opening a
     * new one closes the last.
     */
    private Dialog mDialog;

    /**
     * 编辑延迟时间
     */
    public void editDelayTime(final Context context, boolean isMillis, String text, final LayoutDialogUtil.EditDelayMethod method) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // An Activity context gets a normal dialog. Any other context, such as a service, gets
            // a system dialog whose window type is set further down.
            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }
            final EditText edt = mDialog.findViewById(R.id.editText);
            final TextView tvUnit = mDialog.findViewById(R.id.tv_unit);

            final CheckBox tvCheck = mDialog.findViewById(R.id.tv_check);
            tvCheck.setChecked(isMillis);
            tvUnit.setText(isMillis ? "毫秒" : "秒");
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        tvUnit.setText("毫秒");
                    } else {
                        tvUnit.setText("秒");
                    }
                }
            });
            TextView sure = mDialog.findViewById(R.id.tv_sure);
            TextView cancel = mDialog.findViewById(R.id.tv_cancel);
            if (!TextUtils.isEmpty(text)) {
                edt.setText(text);
                // Puts the cursor after the prefilled text so typing adds to it.
                edt.setSelection(text.length());
            }
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (!(context instanceof Activity)) {
                // From Android 8.0 on, overlay windows must use TYPE_APPLICATION_OVERLAY, and
                // TYPE_SYSTEM_ALERT is used on earlier versions. Either type needs the overlay
                // permission to be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android 8.0引入了新的窗口类型 TYPE_APPLICATION_OVERLAY
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before dismissing, since the dialog forced it to stay
                    // visible.
                    imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
                    mDialog.dismiss();
                    String num = edt.getText().toString();
                    if (TextUtils.isEmpty(num)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (method != null) {
                        try {
                            // For example, "1500" with the checkbox ticked is reported as 1500
                            // milliseconds. "abc" throws here and is reported as 0.
                            int tempNum = Integer.parseInt(num);
                            method.edit(tempNum, tvCheck.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                            method.edit(0, tvCheck.isChecked());
                        }

                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

}
