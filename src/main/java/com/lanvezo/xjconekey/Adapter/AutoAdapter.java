/*
 * Shows a list of AutoBean records as rows of a one-column SwipeMenuRecyclerView. Each row shows a
 * tint colour, an icon, the name with any search text marked in red, the action count and the
 * creation time. The constructor sets up the recycler's layout and drag listener, then sorts the
 * list by sortNum. Tapping a row opens a menu of edit, copy, sort, share, QR code, shortcut and
 * delete commands. In selection mode a tap instead toggles the row's autoID in a shared set and
 * reports it through OnChoseItemListener. The play button posts a DoAutoBean on EventBus,
 * sometimes after an ad.
 */
package com.lanvezo.xjconekey.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.ActionStore.ShareUploadActivity;
import com.lanvezo.xjconekey.ActionStore.ShareUtils;
import com.lanvezo.xjconekey.Activity.SortAutoListActivity;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.AutoUtils.Enum.ActionEnum;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.DebugUtli;
import com.lanvezo.xjconekey.Util.FileUtils;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.ImgUtil;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.RandomUtil;
import com.lanvezo.xjconekey.Util.ShortCutUtils;
import com.lanvezo.xjconekey.Util.TimeUtils;
import com.lanvezo.xjconekey.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * gridview的适配器
 */
public class AutoAdapter extends RecyclerView.Adapter {

    private final static String TAG = "AutoAdapter";

    /**
     * The rows in display order. Delete and copy replace it with a fresh list from
     * AutoBeanSqlUtil, and setData replaces it with the caller's list, so a list the caller handed
     * in earlier may no longer be the one shown.
     */
    private List<AutoBean> mList;
    /**
     * Holds the most recent intent built in a menu or upload callback. It is only used between
     * being created and being passed to startActivity.
     */
    private Intent mIntent;
    /**
     * Used both to inflate rows and to start activities. When it is the MyApp application object,
     * every launch adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * from a non-activity context. The shortcut commands cast it to Activity.
     */
    private Context mContext;
    /**
     * The recycler that initGridView configures with a layout manager and drag listeners.
     */
    SwipeMenuRecyclerView mIdGridview;
    /**
     * Text to mark in each row name. Null or empty means names are shown as plain text.
     */
    private String mSearchName;

    /**
     * May be null; every call site checks it first.
     */
    private OnChoseItemListener mOnChoseItemListener;
    //保存选择的集合
    private Set<String> mChoseSet = new HashSet<>();

    /**
     * Returns the adapter's own set rather than a copy, so changes made by the caller also change
     * which rows are drawn as chosen.
     */
    public Set<String> getChoseSet() {
        return mChoseSet;
    }

    //多选标识
    private boolean mIsChoseFlag = false;

    // 是否选中全部的标识
    private boolean mIsAllFlag = false;

    /**
     * Keeps the given list object itself and sorts it in place, so the caller's list is reordered
     * as well.
     */
    public AutoAdapter(Context context, SwipeMenuRecyclerView swipeMenuRecyclerView, List<AutoBean> list) {
        mContext = context;
        mIdGridview = swipeMenuRecyclerView;
        mList = list;
        initGridView();
        // Sorting before the first bind makes rows appear in ascending sortNum order.
        // Collections.sort is stable, so rows with equal sortNum keep their incoming order.
        sortList(mList);
    }


    /**
     * 是否选择项目
     *
     * @param flag
     */
    public void setChoseFlag(boolean flag) {
        // Every row's play and check icons depend on this flag, so all rows are rebound. The
        // selection set is not cleared here, so IDs chosen earlier are still drawn as chosen when
        // selection mode is entered again.
        mIsChoseFlag = flag;
        notifyDataSetChanged();
    }


    /**
     * 选择变化时回调已选集合
     */
    public interface OnChoseItemListener {
        /**
         * Receives the adapter's live selection set after each single toggle and after
         * setCheckAll.
         */
        void relsult(Set<String> set);
    }

    /**
     * 设置选择条目的监听器
     *
     * @param onChoseItemListener
     */
    public void setOnChoseItemListener(OnChoseItemListener onChoseItemListener) {
        mOnChoseItemListener = onChoseItemListener;
    }

    /**
     * A GridLayoutManager with span count 1 lays the rows out as a vertical list. Swipe and
     * long-press drag are both switched off here, but the move listener still reorders and saves
     * data whenever a drag does happen.
     */
    private void initGridView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        mIdGridview.setLayoutManager(gridLayoutManager);// 布局管理器。

        mIdGridview.setItemViewSwipeEnabled(false); // 关闭侧滑

        mIdGridview.setLongPressDragEnabled(false);
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            // 当Item被拖拽的时候。
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Adapter positions are read at the moment of the move, so each step of a drag
                // swaps the two neighbouring rows being passed over.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // sortData swaps the rows, renumbers them and saves them. Returning true below
                // lets the recycler animate the move.
                sortData(fromPosition, toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            // 当Item被滑动删除掉的时候，在这里是无效的，因为没有启用这个功能。
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
            }
        };
        mIdGridview.setLongPressDragEnabled(false);
        mIdGridview.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。

        // 监听Item的选中状态的改变。
        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the XML root's layout attributes are not
        // applied as layout params; RecyclerView supplies default params instead.
        return new AutoViewHolder(View.inflate(mContext, R.layout.item_auto_listview, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding is done in bingView so the click listeners capture this position's bean.
        bingView(holder, position);
    }

    private void bingView(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        AutoViewHolder viewHolder = (AutoViewHolder) holder;
        // Declared final so the anonymous listeners below capture the bean bound at this moment.
        final AutoBean mAutoBean = mList.get(position);
        String bgColor = mAutoBean.getBgColorRgb();
        // Color.parseColor throws IllegalArgumentException on a malformed value such as "#12G";
        // the catch prints it and binding continues with the tint left unchanged.
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                viewHolder.bgColorImg.setColorFilter(Color.parseColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The icon is stored on the bean as a string, and ImgUtil turns it into the image shown.
        ImgUtil.setAutoIcon(viewHolder.autoIcon, mAutoBean.getAutoIcon());

        // The marker appears when at least one of the actions maps to an ActionEnum whose isAs()
        // is true; see checkAsAction for when scanning stops early.
        if (checkAsAction(mAutoBean)) {
            viewHolder.as.setVisibility(View.VISIBLE);
        } else {
            viewHolder.as.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because holders are recycled between rows.
        viewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });
        //判断是否是选择Item状态
        if (mIsChoseFlag) {
            // In selection mode the play button and the switch are hidden, and exactly one of the
            // chose/unChose icons is shown, depending on whether this row's autoID is in
            // mChoseSet.
            viewHolder.play.setVisibility(View.GONE);
            viewHolder.autoSwitch.setVisibility(View.GONE);
            // 如果点击的是勾选状态，说明Set中有这个ID
            if (mChoseSet.contains(mAutoBean.getAutoID())) {
                viewHolder.chose.setVisibility(View.VISIBLE);
                viewHolder.unChose.setVisibility(View.GONE);
            } else {
                // 如果被删除了，说明Set没有这个ID
                viewHolder.chose.setVisibility(View.GONE);
                viewHolder.unChose.setVisibility(View.VISIBLE);
            }
        } else {
            // In normal mode both check icons are hidden and the play button is shown again.
            viewHolder.chose.setVisibility(View.GONE);
            viewHolder.unChose.setVisibility(View.GONE);
            viewHolder.play.setVisibility(View.VISIBLE);
        }


        String autoName = mAutoBean.getAutoName();
        if (TextUtils.isEmpty(mSearchName)) {
            viewHolder.name.setText(autoName);
        } else {
            //包含了 ，就高亮
            String replaceStr = "<font color='#FF0000'>" + mSearchName + "</font>";
            // String.replace is literal and case-sensitive and replaces every occurrence. For
            // example, name "打开WiFi" with search "WiFi" becomes "打开<font
            // color='#FF0000'>WiFi</font>", which Html.fromHtml renders with WiFi in red. A name
            // without the search text is shown unchanged.
            String s = autoName.replace(mSearchName, replaceStr);
            viewHolder.name.setText(Html.fromHtml(s));
        }

        // Every branch posts the same DoAutoBean with code 101 for this bean. The only difference
        // is whether an ad is shown first.
        viewHolder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is hidden before anything else, so it is gone even while an ad
                // is loading.
                MyApp.getInstance().hideMenuDialog();
                // The ad path is considered only when ADSDK.mIsGDT is false and the user is not
                // VIP according to YYPaySDK.
                if(!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())){
                    // RandomUtil is asked for a value between 1 and 4. Only the value 2 leads to
                    // an ad, and any other value posts the event at once.
                    int num = RandomUtil.getRandomNum(1, 4);
                    if(num == 2){
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean b) {
                                // Posted when the ad finishes, whatever its result flag b is, so
                                // the automation still runs if the ad fails.
                                EventBus.getDefault().post(new DoAutoBean(101, mAutoBean));
                            }
                        });
                    }else{
                        EventBus.getDefault().post(new DoAutoBean(101, mAutoBean));
                    }

                }else{
                    EventBus.getDefault().post(new DoAutoBean(101, mAutoBean));
                }

            }
        });
        // Requires getActionList() to be non-null. For example, three actions give "包含：3个动作".
        viewHolder.detail.setText("包含：" + mAutoBean.getActionList().size() + "个动作");
        viewHolder.time.setText(mAutoBean.getCreateTime());

        //长按进入编辑页
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Opens the editor with the bean's ID, name and group. Returning true consumes the
                // long press, so the single-tap listener does not also fire.
                AutoUtils.gotAddActionActivity(mContext,
                        mAutoBean.getAutoID(), mAutoBean.getAutoName(), mAutoBean.getGroupID());
                return true;
            }
        });

        //单击点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是选择Item状态
                if (!mIsChoseFlag) {
                    // Debug builds get the longer menu with file sharing and QR code. Other builds
                    // get showMoreDialogGDT's shorter menu.
                    if(DebugUtli.isDebugVersion(MyApp.getContext())){
                        showMoreDialog(mAutoBean);
                    }else{
                        showMoreDialogGDT(mAutoBean);
                    }
                } else {
                    // 如果点击的是勾选状态，说明Set中有这个ID
                    if (mChoseSet.contains(mAutoBean.getAutoID())) {
                        // The captured holder's icons are updated directly instead of calling
                        // notify, so only this row redraws. The listener then receives the updated
                        // set.
                        mChoseSet.remove(mAutoBean.getAutoID());
                        viewHolder.chose.setVisibility(View.GONE);
                        viewHolder.unChose.setVisibility(View.VISIBLE);
                    } else {
                        // 如果被删除了，说明Set没有这个ID
                        mChoseSet.add(mAutoBean.getAutoID());
                        viewHolder.chose.setVisibility(View.VISIBLE);
                        viewHolder.unChose.setVisibility(View.GONE);
                    }
                    if (mOnChoseItemListener != null) {
                        mOnChoseItemListener.relsult(mChoseSet);
                    }
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    /**
     * Swaps two rows, tells the recycler about the move, then sets each row's sortNum to its index
     * and saves the list. For example, rows A,B,C with sortNum 0,1,2 moved from 0 to 1 become
     * B,A,C, and the numbers are rewritten so B=0, A=1, C=2. Bad indices throw, and the exception
     * is printed and swallowed.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);// 交换数据位置。
            // 更新Adapter，位置已经修改，数据池被修改顺序。
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                //设置顺序
                mList.get(i).setSortNum(i);
                // Persists the list with its new sortNum values through AutoBeanSqlUtil.
                AutoBeanSqlUtil.getInstance().addList(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The new list is used as given, without sortList, so it must already be in display order. The
     * search text applies from the next bind.
     */
    public void setData(List<AutoBean> list, String searchName) {
        mList = list;
        mSearchName = searchName;
        notifyDataSetChanged();
    }


    /**
     * Changing only the search text still needs a full rebind, because any row's name may contain
     * it.
     */
    public void setSearchName(String searchName) {
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * 展示弹框
     *
     * @param autoBean
     */
    private void showMoreDialogGDT(final AutoBean autoBean) {

        // The id passed to click is the index in the order items are added here: 0 edit, 1 copy, 2
        // sort, 3 desktop shortcut, 4 delete. Adding or moving an item means renumbering the
        // switch below.
        List<LayoutDialogUtil.MenuBean> data = new ArrayList<>();
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.sort, "排序", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除该指令", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, data, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int id) {
                switch (id) {
                    case 0:
                        AutoUtils.gotAddActionActivity(mContext,
                                autoBean.getAutoID(), autoBean.getAutoName(), autoBean.getGroupID());
                        break;
                    case 1:
                        copyAuto(autoBean);
                        break;
                    case 2:
                        //排序
                        mIntent = new Intent(mContext, SortAutoListActivity.class);
                        // An application context cannot start an activity without a new task.
                        if (mContext instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(mIntent);
                        break;
                    case 3:
                        // A true result adds the shortcut. A false result opens this app's
                        // settings page through ActionNormalSDK so the shortcut permission can be
                        // granted.
                        LayoutDialogUtil.showSureDialog(mContext, true,
                                "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n", true,
                                false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean b) {
                                        //说明确定，已开启
                                        if (b) {
                                            // Uses the decoded icon bitmap when there is one. If
                                            // the string is empty or fails to decode, it falls
                                            // back to a shortcut without a bitmap. Both paths cast
                                            // mContext to Activity, so this needs an Activity
                                            // context.
                                            String autoIcon = autoBean.getAutoIcon();
                                            if (!TextUtils.isEmpty(autoIcon)) {
                                                Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                                if (bitmap != null) {
                                                    //有图标
                                                    ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID(), bitmap);
                                                } else {
                                                    //图标解析失败
                                                    ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                                }
                                            } else {
                                                //无图标
                                                ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                            }
                                            // The success toast is shown after whichever
                                            // addShortcut call ran; its outcome is not checked.
                                            ToastUtil.success("发送成功！");

                                        } else {
                                            //说明去开启逻辑
                                            ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                        }
                                    }
                                });
                        break;
                    case 4:
                        // On confirmation the automation is deleted by autoID, the list is
                        // reloaded from storage, re-sorted by sortNum and fully redrawn. On cancel
                        // nothing changes.
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示",
                                "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？", true, true,
                                "取消", "确定",
                                new LayoutDialogUtil.OnResultClickListener() {

                                    @Override
                                    public void result(boolean b) {
                                        if (b) {
                                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                            ToastUtil.success("删除成功！");
                                            // The reloaded list replaces mList, so from here on
                                            // the adapter no longer shows the list passed to the
                                            // constructor or to setData.
                                            mList = AutoBeanSqlUtil.getInstance().searchAll();
                                            // Sorting again keeps the reloaded rows in sortNum
                                            // order.
                                            sortList(mList);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;

                    default:
                        break;
                }
            }
        }, false);
    }

    /**
     * 展示弹框
     *
     * @param autoBean
     */
    private void showMoreDialog(final AutoBean autoBean) {

        // Menu ids follow this order: 0 edit, 1 copy, 2 sort, 3 share file, 4 QR code, 5 desktop
        // shortcut, 6 delete. Any change here must be matched in the switch.
        List<LayoutDialogUtil.MenuBean> data = new ArrayList<>();
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.sort, "排序", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.share_file, "分享文件", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_zxing, "生成二维码", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除自动化", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, data, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int id) {
                switch (id) {
                    case 0:

                        AutoUtils.gotAddActionActivity(mContext,
                                autoBean.getAutoID(), autoBean.getAutoName(), autoBean.getGroupID());
                        break;
                    case 1:
                        copyAuto(autoBean);
                        break;
                    case 2:
                        //排序
                        mIntent = new Intent(mContext, SortAutoListActivity.class);
                        if (mContext instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(mIntent);
                        break;
                    case 3:
                        //分享文件
                        List<AutoBean> beanList = new ArrayList<>();
                        beanList.add(autoBean);
                        Gson gson = new Gson();
                        String json = gson.toJson(beanList);
                        // The file name is the automation name plus ".tsm", and FileUtils returns
                        // the path it wrote to.
                        String path = FileUtils.saveAPPFile(autoBean.getAutoName() + ".tsm", json);

                        Uri uriForFile = null;
                        if (Build.VERSION.SDK_INT < 24) {
                            uriForFile = Uri.fromFile(new File(path));
                        } else {
                            uriForFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(path));
                        }

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                        //未指定明确的文件类型，不能使用精确类型的分享
                        intent.setType("*/*");
                        if (mContext instanceof MyApp) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The chooser lets the user pick any app that accepts ACTION_SEND with the
                        // stream extra.
                        mContext.startActivity(Intent.createChooser(intent, "分享自动化文件"));

                        break;
                    case 4:
                        //生成二维码
                        showZxing(autoBean);
                        break;
                    case 5:
                        // Same flow as in showMoreDialogGDT: true adds the shortcut, using the
                        // decoded icon when available and needing an Activity context, and false
                        // opens this app's settings.
                        LayoutDialogUtil.showSureDialog(mContext, true,
                                "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n", true,
                                false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean b) {
                                        //说明确定，已开启
                                        if (b) {
                                            String autoIcon = autoBean.getAutoIcon();
                                            if (!TextUtils.isEmpty(autoIcon)) {
                                                Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                                if (bitmap != null) {
                                                    //有图标
                                                    ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID(), bitmap);
                                                } else {
                                                    //图标解析失败
                                                    ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                                }
                                            } else {
                                                //无图标
                                                ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                            }
                                            ToastUtil.success("发送成功！");

                                        } else {
                                            //说明去开启逻辑
                                            ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                        }
                                    }
                                });
                        break;
                    case 6:
                        // On confirmation the automation is deleted, the list is reloaded and
                        // re-sorted by sortNum, and every row is redrawn.
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示",
                                "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？", true, true,
                                "取消", "确定",
                                new LayoutDialogUtil.OnResultClickListener() {

                                    @Override
                                    public void result(boolean b) {
                                        if (b) {
                                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                            ToastUtil.success("删除成功！");
                                            mList = AutoBeanSqlUtil.getInstance().searchAll();
                                            sortList(mList);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;

                    default:
                        break;
                }
            }
        }, false);
    }

    /**
     * First checks AutoUtils.canUpLoad. It then looks up any earlier upload under this autoID and
     * shows the upload tip. If the user confirms, it opens ShareUploadActivity with the autoID.
     * The static DataUtil.scriptBean passes the earlier FileBean to that screen, or null when none
     * was found.
     */
    private void uploadAuto(final AutoBean autoBean) {
        //判断是否允许上传
        if (AutoUtils.canUpLoad(autoBean)) {
            //查询该自动化是否已上传过
            HttpUtilXYPro.getInstance().searchOneFile(autoBean.getAutoID(), new HttpUtilXYPro.OnFileOneListener() {
                @Override
                public void result(boolean b, String endTime, final FileBean fileBean) {
                    if (fileBean == null) {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean b, String data) {
                                if (b) {
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    // Set to null here because no earlier upload was found for
                                    // this autoID.
                                    DataUtil.scriptBean = null;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });

                    } else {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean b, String data) {
                                if (b) {
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    // The FileBean returned by searchOneFile is handed over
                                    // through this static field before the activity starts.
                                    DataUtil.scriptBean = fileBean;

                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Vibrates and shows an error toast when canUpLoad rejects the bean.
            ClickUtils.onlyVibrate(mContext);
            ToastUtil.err("分享自动化不能被上传！");
        }

    }


    /**
     * Shows a loading dialog and uploads a one-item list under type "auto". When the result comes
     * back, a success shows a QR code built from the returned code, and a failure shows msg as a
     * warning.
     */
    private void showZxing(final AutoBean autoBean) {
        LoadingDialog.show(mContext, LoadingDialog.DialogType.CENTER, true, "");
        List<AutoBean> list = new ArrayList<>();
        list.add(autoBean);
        HttpUtilXYPro.getInstance().uploadAutoList(mContext, list, "auto", new HttpUtilXYPro.OnUploadListener() {
            @Override
            public void result(boolean b, String msg, String code) {
                // The dialog is hidden before branching, so it closes on both success and failure.
                LoadingDialog.hidden();
                if (b) {
                    AutoUtils.showAutoZxing(mContext, autoBean.getAutoName(),
                            autoBean.getAutoName(), "auto", code);

                } else {
                    ToastUtil.warning(msg);
                }
            }
        });
    }


    /**
     * 是否有应该是无障碍的动作
     *
     * @param autoBean
     * @return
     */
    private boolean checkAsAction(AutoBean autoBean) {
        // ActionEnum.valueOf throws on an unknown or null type name. The catch then returns false
        // and stops scanning, so an unknown type earlier in the list hides an accessibility action
        // that comes after it.
        try {
            List<ActionBean> actionList = autoBean.getActionList();
            for (ActionBean actionBean : actionList) {
                ActionEnum actionEnum = ActionEnum.valueOf(actionBean.getActionType());
                if (actionEnum != null && actionEnum.isAs()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 复制自动化的指令
     *
     * @param data
     */
    private void copyAuto(AutoBean data) {
        // Copies through JSON: serialise, put a new ID in place of the old one, then deserialise
        // into a new bean. Because the swap is a text replacement, it changes every place the old
        // ID appears in the JSON, nested action fields included, not only the autoID field.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        String autoID = TimeUtils.createAutoID();
        // String.replaceAll treats the old autoID as a regular expression.
        json = json.replaceAll(data.getAutoID(), autoID);

        AutoBean fromJson = gson.fromJson(json, AutoBean.class);
        // Clears the copied database id so the copy does not carry the source's key. The name gets
        // "_副本" appended, so "早安" becomes "早安_副本".
        fromJson.setId(null);
        fromJson.setAutoName(data.getAutoName() + "_副本");
        AutoBeanSqlUtil.getInstance().add(fromJson);
        ToastUtil.success("复制成功！");
        // The list is reloaded from storage so the new copy appears.
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        notifyDataSetChanged();
    }


    /**
     * 按sortNum升序排序
     */
    private void sortList(List<AutoBean> list) {
        // Sorts in ascending sortNum order. For example, rows with sortNum 2,0,1 end up as 0,1,2.
        Collections.sort(list, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean o1, AutoBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 设置全选
     *
     * @param selectFlag
     */
    public void setCheckAll(boolean selectFlag) {
        // Always clears the set first. When selectFlag is true, it then adds the autoID of every
        // row in the current list, and duplicate IDs collapse to one entry. The listener is told
        // in both cases, and every row is redrawn to match.
        mIsAllFlag = selectFlag;
        // 先清空已选集合
        mChoseSet.clear();
        if (mIsAllFlag) {
            for (AutoBean bean : mList) {
                mChoseSet.add(bean.getAutoID());
            }
        }
        if (mOnChoseItemListener != null) {
            mOnChoseItemListener.relsult(mChoseSet);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选是否选中或者是取消状态
     *
     * @return
     */
    public boolean getCheckAll() {
        // Returns the last value passed to setCheckAll. Toggling single rows does not change it.
        return mIsAllFlag;
    }


    /**
     * Looks up each row's views once, so binding does not repeat findViewById calls.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {

        ImageView bgColorImg;
        RoundedImageView autoIcon;
        TextView name;
        TextView detail;
        TextView time;
        ImageView play;
        ImageView chose;
        ImageView unChose;
        ImageView as;
        SwitchCompat autoSwitch;

        public AutoViewHolder(View itemView) {
            super(itemView);
            bgColorImg = (ImageView) itemView.findViewById(R.id.id_color_bg);
            autoIcon = (RoundedImageView) itemView.findViewById(R.id.auto_icon);
            name = (TextView) itemView.findViewById(R.id.id_name);
            detail = (TextView) itemView.findViewById(R.id.id_detail);
            time = (TextView) itemView.findViewById(R.id.id_time);
            play = (ImageView) itemView.findViewById(R.id.id_play);
            chose = (ImageView) itemView.findViewById(R.id.id_chose);
            unChose = (ImageView) itemView.findViewById(R.id.id_unchose);
            as = (ImageView) itemView.findViewById(R.id.id_as);

            autoSwitch = (SwitchCompat) itemView.findViewById(R.id.id_auto_switch);
        }
    }

}
