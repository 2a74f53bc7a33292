/*
 * Backs a drag-sortable list of ActionBean rows, each of which also carries a case value, and
 * edits that list in place. The constructor sets up the SwipeMenuRecyclerView, and
 * onBindViewHolder fills each row and wires its buttons. Each edit (delete, drag, insert, paste,
 * enable toggle, remark, detail or case value) changes mList or one of its beans and then calls a
 * notify method so rows rebind. Deletes, drags and inserts rewrite sortNum to match the list
 * index, while paste shifts the numbers itself. Insert is a two-step flow: the menu stores
 * mInsertNum and the next addBean uses it, and the static DataUtil.mCopyAction acts as the
 * clipboard between copy and paste.
 */
package com.lanvezo.xjconekey.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class SwitchActionAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ActionAdapter";

    /**
     * Rows in display order. The reference passed to the constructor or setData is stored as is,
     * so edits here also change the caller's list; deletes, drags and inserts renumber each bean's
     * sortNum to its index.
     */
    private List<ActionBean> mList;

    /**
     * -1 means addBean appends. Any other value is the row index chosen from the insert menu: the
     * next addBean places its bean right after that row and then resets this to -1.
     */
    private int mInsertNum=-1;

    /**
     * The delay-time dialog built by editDelayTime, kept so a later call can dismiss one that is
     * still showing before it creates another.
     */
    private Dialog mDialog;

    public SwitchActionAdapter(SwipeMenuRecyclerView recyclerView, List<ActionBean> list) {
        init(recyclerView);
        this.mList = list;
        mInsertNum=-1;
    }

    /**
     * Sets a vertical LinearLayoutManager, turns swipe-to-dismiss off and long-press drag on, and
     * installs listeners that reorder mList during a drag and tint the row being dragged.
     */
    public void init(SwipeMenuRecyclerView recyclerView) {

        LinearLayoutManager manager = new LinearLayoutManager(MyApp.getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setItemViewSwipeEnabled(false);

        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

                // Returning true tells the touch helper the row now sits at the target position.
                // sortData swaps the two entries, which equals a move when the rows are
                // neighbours; for example src 3 and target 2 swap those two rows and sortNum is
                // renumbered 0,1,2,3 and so on.
                int nSrcPos = srcHolder.getAdapterPosition();
                int nTarPos = targetHolder.getAdapterPosition();

                sortData(nSrcPos,nTarPos);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setOnItemMoveListener(onItemMoveListener);// 监听拖拽和侧滑删除，更新UI和数据源。

        recyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle means the drag has ended, so full opacity and the normal background come
                // back. Only the drag state tints the row; other non-idle states leave it as it
                // is.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg);

                }else{
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        //拖拽的颜色
                        viewHolder.itemView.setAlpha(0.5f);
                        viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                    }
                }
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and no parent, so the parent does not apply the
        // layout params of the item root.
        View view = View.inflate(MyApp.getContext(), R.layout.item_action_switch, null);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bingView(holder, position);
    }

    /**
     * Fills one row from its ActionBean. The action type string names an ActionEnum constant, the
     * JSON detail is parsed into a DetailBean, and the enum's group decides how the title and icon
     * are shown. The click handlers set here capture this bean, not the position, so they still
     * act on the right entry after later inserts or deletes.
     */
    private void bingView(final RecyclerView.ViewHolder holder, final int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        final ActionBean actionBean = mList.get(position);
        final String type = actionBean.getActionType();
        final String detailJson = actionBean.getJsonDetail();
        // Parsed again on every bind; APP and IMG rows read fields from it for their title and
        // picture.
        final DetailBean bean = new Gson().fromJson(detailJson,DetailBean.class);
        // Enum.valueOf throws IllegalArgumentException when the stored type matches no constant,
        // so the type must be an exact constant name.
        final ActionEnum actionEnum = ActionEnum.valueOf(type);
        if(actionEnum!=null){
            switch (actionEnum.getGroupType()){
                case APP:
                    // APP rows put the chosen app name after the action name and prefer the
                    // installed app's icon in imgShort. When findAppIcon returns null, the enum's
                    // own icon goes in img instead, and only one of the two image views is
                    // visible.
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName()+"_"+bean.getAppName());
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(MyApp.getContext(),bean.getPackName());
                    if(drawable!=null){
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);

                        Glide.with(MyApp.getContext())
                                .load(drawable)
                                .into(actionViewHolder.imgShort);
                    }else{
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(MyApp.getContext())
                                .load(getIconByActionType(actionBean.getActionType()))
                                .into(actionViewHolder.img);

                    }
                    break;
                case IMG:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.GONE);
                    actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                    // IMG rows decode the stored image string into a Bitmap on every bind.
                    Bitmap bitmap = ImgUtil.stringToBitMap(bean.getImgString());

                    // Memory and disk caching are off, so Glide shows this freshly decoded bitmap
                    // each time instead of a cached result.
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                             .fitCenter()
                            ;

                    Glide.with(MyApp.getContext())
                            .load(bitmap)
                            .apply(requestOptions)
                            .into(actionViewHolder.imgShort);

                    break;
                case AUTO:
                    // AUTO rows use the bean's own action name as the title instead of the enum's.
                    actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);

                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(actionViewHolder.img);
                    break;
                default:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(MyApp.getContext())
                            .load(getIconByActionType(actionBean.getActionType()))
                            .into(actionViewHolder.img);
                    break;

            }
        }
        // Disabled actions are drawn at 30% opacity; the last menu entry flips this flag.
        if(actionBean.isEnable()){
            actionViewHolder.itemView.setAlpha(1.0f);
        }else{
            actionViewHolder.itemView.setAlpha(0.3f);
        }
        actionViewHolder.actionDetail.setText(AutoUtils.getRemark(actionBean));

        actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes by object rather than by position, then renumbers sortNum to the new
                // indices; deleting the middle of sortNums 0,1,2 leaves 0,1. A full refresh is
                // used because the index prefix in every later row's title changes.
                mList.remove(actionBean);

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(i);
                }

                notifyDataSetChanged();

            }
        });

        actionViewHolder.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the sort handle only shows a warning toast from a string resource;
                // reordering itself happens through the long-press drag set up in init.
                ToastUtil.warning(MyApp.getContext().getString(R.string.l_p_d));
            }
        });

        actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf finds the bean's current index. The bound position can be stale after a
                // drag, because notifyItemMoved does not rebind the rows.
                showMoreDialog(mList.indexOf(actionBean),actionBean,actionEnum);
            }
        });

        actionViewHolder.caseValue.setText(actionBean.getCaseValue()+"");

        actionViewHolder.caseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt asks for a value of the same type as the switch, with true or false
                // for booleans; the text is stored as entered, with no check here.
                LayoutDialogUtil
                    .getInstance()
                    .edit(MyApp.getContext(), 1, "case判断值", "需和switch数据类型一致，布尔值请输入true或false", actionBean.getCaseValue(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        actionBean.setCaseValue(str);
                        notifyDataSetChanged();
                    }
                });
            }
        });




    }

    /**
     * With no detail JSON it falls back to editing the remark text. Otherwise it opens the
     * type-specific editor from ActionDialog and writes the returned DetailBean back as JSON only
     * when the callback reports back as true.
     */
    private void editDetail(final ActionBean actionBean) {
        String detailJson = actionBean.getJsonDetail();
        if(TextUtils.isEmpty(detailJson)){
            LayoutDialogUtil.getInstance().edit(MyApp.getContext(),
                    1,
                    MyApp.getContext().getString(R.string.note),
                    MyApp.getContext().getString(R.string.i_order),
                    actionBean.getActionRemark(),
                    new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String str) {
                            actionBean.setActionRemark(str);
                            notifyDataSetChanged();
                        }
                    });
        }else{

            DetailBean bean = new Gson().fromJson(detailJson,DetailBean.class);
            if(bean!=null){
                // The two-argument Enum.valueOf resolves the same constant as the one-argument
                // form used in bingView.
                ActionEnum actionEnum = ActionEnum.valueOf(ActionEnum.class,actionBean.getActionType());

                ActionDialog.getInstance().choseActionType(actionEnum, bean, 1, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean back, DetailBean bean) {
                        if(back){
                            String newDetailJson = new Gson().toJson(bean);
                            actionBean.setJsonDetail(newDetailJson);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until setData supplies a list.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Swaps two entries, tells the view the row moved, and renumbers every sortNum to its index.
     * An out-of-range position such as RecyclerView.NO_POSITION (-1) makes Collections.swap throw
     * IndexOutOfBoundsException before anything changes; it is caught and printed.
     */
    public void sortData(int nSrcPos,int  nTarPos){
        try {
            Collections.swap(mList, nSrcPos, nTarPos);
            notifyItemMoved(nSrcPos, nTarPos);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: a missing list is replaced by an empty one, which is then kept as mList.
     */
    public List<ActionBean> getData(){
        if(mList==null)mList = new ArrayList<>();
        return mList;
    }
    /**
     * Replaces the list reference and redraws all rows; mInsertNum is not reset here.
     */
    public void setData(List<ActionBean> list){
        mList = list;
        notifyDataSetChanged();
    }
    public void addBean(ActionBean bean) {

        // This copy is what the append path adds; it keeps the source bean's action ID.
        ActionBean newBean = new ActionBean(bean.getActionID(),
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
        // Insert mode places the passed bean right after the remembered row and renumbers. With
        // mInsertNum 1 and five rows it goes to index 2 and sortNums become 0 to 5. The index is
        // cleared only when the insert happens, so if the list has shrunk to mInsertNum rows or
        // fewer, nothing is added and the index stays set.
        if(mInsertNum!=-1){
            if(mInsertNum<mList.size()){
                mList.add(mInsertNum+1,bean);

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(i);
                }
                mInsertNum=-1;
            }
        }else{
            // Append mode puts the copy last with sortNum equal to the old size, for example 4 in
            // a four-row list.
            newBean.setSortNum(mList.size());
            mList.add(newBean);
        }

        notifyDataSetChanged();
    }



    /**
     * Shows a bottom menu for one row. menuIndex is the entry's position in the list built below,
     * so the six cases must stay in the same order as the entries: edit attributes, remark,
     * insert, copy, paste, enable toggle. position is the bean's index at the time of the click.
     */
    private void showMoreDialog(final int position, final ActionBean actionBean, final ActionEnum actionEnum){
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit ,"编辑属性",null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.remark ,"标记动作",null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.insert ,"插入动作",null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.copy ,"复制动作",null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.past ,"粘贴动作",null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use ,actionBean.isEnable()?"屏蔽动作":"取消屏蔽",null));

        LayoutDialogUtil
                .getInstance()
                .buttomMenuDialog(
                        MyApp.getContext(),
                        list,
                        new LayoutDialogUtil.OnMenuClickListener() {
                            @Override
                            public void click(int menuIndex) {
                                switch (menuIndex){
                                    case 0:
                                        // Actions whose enum reports no details only get a warning
                                        // toast.
                                        if(actionEnum.isHasDetail()){
                                            editDetail(actionBean);
                                        }else{
                                            ToastUtil.warning("此动作无属性可编辑！");
                                        }
                                        break;
                                    case 1:
                                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(),
                                                1,MyApp.getContext().getString(R.string.note),
                                                MyApp.getContext().getString(R.string.i_order),
                                                actionBean.getActionRemark(),
                                                new LayoutDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String str) {
                                                        actionBean.setActionRemark(str);
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                        break;
                                    case 2:
                                        // The row is stored before the chooser opens so that
                                        // addBean inserts after it. If the chooser returns null,
                                        // the index stays set until an addBean uses it.
                                        mInsertNum=position;
                                        ActionDialog.getInstance().choseAction(MyApp.getContext(), 1, new OnActionBeanListener() {
                                            @Override
                                            public void result(ActionBean bean) {
                                                if(bean!=null){
                                                    addBean(bean);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                    case 3:
                                        // Copy stores a new bean with a newly created ID in the
                                        // static DataUtil.mCopyAction, so it can be pasted later,
                                        // including by other code that reads the same field.
                                        DataUtil.mCopyAction = new ActionBean(TimeUtils.createID(),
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
                                        if(DataUtil.mCopyAction!=null){

                                            // Paste adds one to every sortNum above the clicked
                                            // row to free slot position+1, then inserts there.
                                            // Clicking row 1 of sortNums 0,1,2 gives 0,1,new 2,3.
                                            // This relies on sortNum already matching the index.
                                            for (ActionBean tempBean:mList) {
                                                if(tempBean.getSortNum()>position){
                                                    tempBean.setSortNum(tempBean.getSortNum()+1);
                                                }
                                            }

                                            // A fresh bean with another new ID is built on each
                                            // paste, so the clipboard entry itself never enters
                                            // the list and can be pasted again.
                                            ActionBean newBean = new ActionBean(TimeUtils.createID(),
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

                                            newBean.setSortNum(position+1);

                                            mList.add(position+1,newBean);


                                            notifyDataSetChanged();

                                            ToastUtil.success("动作粘贴成功！");


                                        }else{
                                            ToastUtil.warning("请先复制一个动作到剪切板");
                                        }
                                        break;
                                    case 5:
                                        // After the flag flips, the rebind draws the row at full
                                        // or 30% opacity, and the next menu shows the matching
                                        // disable or undo label.
                                        actionBean.setEnable(!actionBean.isEnable());
                                        notifyDataSetChanged();
                                        break;


                                }
                            }
                        },
                        false
                );
    }




    /**
     * Holds the view lookups of one item_action_switch row, so binding does not repeat
     * findViewById.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView onBg;
        ImageView offBg;
        ImageView img;
        ImageView imgShort;
        ImageView more;
        ImageView edit;
        ImageView del;
        ImageView sort;
        TextView name;
        TextView actionDetail;
        LinearLayout detailLayout;
        TextView caseValue;
        LinearLayout caseEdit;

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
     * Maps a stored type name to the drawable resource its ActionEnum carries; an unknown name
     * throws IllegalArgumentException.
     */
    private int getIconByActionType(String type){
        ActionEnum actionEnum = ActionEnum.valueOf(ActionEnum.class,type);
        return actionEnum.getActionImg();
    }






//键盘输入
    public void editDelayTime(final Context context, boolean isMs, String showStr, final LayoutDialogUtil.EditDelayMethod editMethod) {
        // Builds a dialog for entering a delay as a whole number, with a checkbox that switches
        // the unit between milliseconds and seconds, and reports the result through editMethod. An
        // Activity context gets a normal dialog; any other context gets a system dialog with an
        // overlay window type set below. Any exception while building it is caught and printed.
        try {
            // Only one delay dialog exists at a time: an earlier one that is still showing is
            // closed first.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }


            if (context instanceof Activity) {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_delaytime);
            }

            final EditText editText = (EditText) mDialog.findViewById(R.id.editText);
            final TextView tvUnit = (TextView) mDialog.findViewById(R.id.tv_unit);
            CheckBox tvCheckBox = (CheckBox) mDialog.findViewById(R.id.tv_check);

            final CheckBox tvCheck = tvCheckBox;
            tvCheck.setChecked(isMs);
            // The label starts from isMs and then follows the checkbox; the checkbox state, not
            // the label, is what gets reported.
            tvUnit.setText(isMs ? "毫秒" : "秒");
            tvCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        tvUnit.setText("毫秒");
                    } else {
                        tvUnit.setText("秒");
                    }
                }
            });


            TextView tvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
            TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

            // 设置显示内容，并获取光标
            if (!TextUtils.isEmpty(showStr)) {
                editText.setText(showStr);
                editText.setSelection(showStr.length());
            }
            // Asks for the soft keyboard to open together with the dialog.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            if (!(context instanceof Activity)) {
                // 设定成系统的dialog才有效
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // TYPE_APPLICATION_OVERLAY is required from Android O on; earlier versions use
                    // TYPE_SYSTEM_ALERT.
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }


            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    mDialog.dismiss();
                    // The dialog is already closed before this check, so an empty entry only shows
                    // a warning and the callback is never called.
                    String editStr = editText.getText().toString();
                    if (TextUtils.isEmpty(editStr)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    }
                    if (editMethod != null) {
                        try {
                            // Non-numeric or out-of-range input, such as "1.5" or "3000000000",
                            // makes parseInt throw, and the callback then receives 0 with the
                            // current unit.
                            int sub = Integer.parseInt(editStr);
                            editMethod.edit(sub, tvCheck.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                            editMethod.edit(0, tvCheck.isChecked());
                        }
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // Cancel closes the dialog without calling editMethod.
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type, 0.
        return 0;
    }
}
