/*
 * Binds a list of shared script files into RecyclerView rows, each showing the name, icon, tint
 * colour, time, description, points, lock state, download and comment counts, and whether the
 * script is favourited locally. The favourite state lives in the loveText view's tag: null means
 * no local copy, and otherwise the tag holds the local auto ID that is used to look up or delete
 * that copy. The favourite tap and the download button both go through ShareUtils.downShareFile.
 * Delete asks for confirmation, then calls HttpUtilXYPro.delShareFile and drops the row. The
 * comment area fetches the comment list and opens a bottom dialog where a rating and text can be
 * posted. setData swaps in a new list and a search term that is highlighted in red in the names.
 */
package com.lanvezo.xjconekey.ActionStore.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.ActionStore.ShareUtils;
import com.lanvezo.xjconekey.JavaBean.DoAutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBeanRes;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.ClickUtils;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.lanvezo.xjconekey.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ShareAdapter";
    private Context mContext;
    private List<FileBean> mList;
    /**
     * Used together with the device check in onBindViewHolder: the delete button is visible only
     * when this flag is true and the row's dev_id equals this device's IMEI.
     */
    boolean mShowDel;//是否是个人上传   决定 删除按钮是否显示（只有自己上传的才显示删除按钮）

    public ShareAdapter(Context context, boolean showDel, List<FileBean> list) {
        mContext = context;
        mList = list;
        // A null list is swapped for an empty one so getItemCount and mList.get never hit null
        // after construction.
        if (mList == null) mList = new ArrayList<>();
        mShowDel = showDel;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same item_share layout, so there is a single view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_share with no parent view and wrapped in a holder that
        // looks up its child views once.
        MyViewHolder holder = new MyViewHolder(View.inflate(mContext, R.layout.item_share, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder autoViewHolder = (MyViewHolder) holder;
        final FileBean fileBean = mList.get(position);
        String app_name = fileBean.getApp_name();
        // app_name may carry a colour after "##", written as hex without the '#'; for example
        // "Tool##FF8800" splits into ["Tool", "FF8800"], giving "#FF8800". With no "##", or with
        // more than one, ss.length is not 2 and no tint is applied.
        String[] ss = app_name.split("##");
        LogUtil.d(TAG, "app_name0000=" + app_name);

        if (ss.length == 2) {  //logo需要的 颜色
            String colorStr = "#" + ss[1];
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    // Color.parseColor throws on a malformed string; the catch keeps one bad
                    // colour from aborting the whole bind.
                    autoViewHolder.bgColorImg.setColorFilter(Color.parseColor(colorStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The .tsm extension is stripped for display, e.g. "clicker.tsm" becomes "clicker".
        String auto_name = fileBean.getFile_name().replaceAll(".tsm", "");//auto name
        if (TextUtils.isEmpty(mSearchName)) {
            autoViewHolder.name.setText(auto_name);
        } else {
            // Every case-sensitive match of the search term is wrapped in a red font tag and
            // rendered through Html.fromHtml; e.g. "auto click" with search "click" becomes "auto
            // <font color='#FF0000'>click</font>".
            String name = auto_name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
            autoViewHolder.name.setText(Html.fromHtml(name));
        }

        String picUrl = fileBean.getFile_img_url();
        if (!TextUtils.isEmpty(picUrl)) {
            // The image URL is the server base (a system property, or a built-in fallback), then
            // "images/", the app package name, and the stored picture path. Memory and disk
            // caching are both turned off, so the image is fetched again on every bind.
            String url = System.getProperty("xjconekey.server", "https://www.app-server.example/") + "images/" + MyApp.getContext().getPackageName() + "/" + picUrl;
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter();
            Glide.with(MyApp.getContext()).load(url).apply(options).into(autoViewHolder.autoIcon);
        } else {
            // Rows without a picture path fall back to the bundled small icon.
            Glide.with(mContext).load(R.drawable.icon_small).into(autoViewHolder.autoIcon);
        }

        String file_id = fileBean.getFile_id();//远程数据库文件ID shareId自带 "_share" 字符串
        // The remote file ID embeds the local auto ID after "_share"; e.g. "abc_share123" splits
        // into ["abc", "123"], so "123" is looked up in the local database. If it is found there,
        // the row shows as favourited and the tag keeps that ID for a later unfavourite.
        String[] ids = file_id.split("_share");
        if (ids.length == 2) {
            String autoID = ids[1];
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
            if (autoBean != null) {
                autoViewHolder.loveText.setText("已收藏");
                autoViewHolder.loveText.setTag(autoBean.getAutoID());
                Glide.with(mContext).load(R.drawable.group_love_01).into(autoViewHolder.loveImg);
            } else {
                autoViewHolder.loveText.setText("未收藏");
                autoViewHolder.loveText.setTag(null);
                Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
            }
        } else {
            autoViewHolder.loveText.setText("未收藏");
            autoViewHolder.loveText.setTag(null);
            Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
        }

        // A null tag means no local copy: the file is downloaded and, on success, the ID returned
        // in msg becomes the new tag. A non-null tag deletes the local record by that ID and
        // clears the tag. Only the heart image changes here; the loveText wording updates on the
        // next bind.
        autoViewHolder.loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = autoViewHolder.loveText.getTag();
                if (tag == null) {/*加入收藏，下载文件*/
                    ShareUtils.getInstance().downShareFile(mContext, fileBean, new OnBasicListener() {
                        @Override
                        public void result(boolean ret, String msg) {
                            if (ret) {
                                ToastUtil.success("收藏成功！");
                                autoViewHolder.loveText.setTag(msg);
                                Glide.with(mContext).load(R.drawable.group_love_01).into(autoViewHolder.loveImg);
                            } else {
                                ToastUtil.err(msg);
                            }

                        }
                    });
                } else {/*取消收藏 删除本地收藏的脚本*/
                    String autoID = (String) tag;
                    AutoBeanSqlUtil.getInstance().delByID(autoID);
                    autoViewHolder.loveText.setTag(null);
                    Glide.with(mContext).load(R.drawable.group_love).into(autoViewHolder.loveImg);
                }
            }
        });
        // The comment count is converted to text by appending an empty string, so setText receives
        // a String and not an int resource ID.
        autoViewHolder.msgText.setText(fileBean.getFile_comment_num() + "");

        if (fileBean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            if (mShowDel) autoViewHolder.delBt.setVisibility(View.VISIBLE);//自己上传的，显示删除
            else autoViewHolder.delBt.setVisibility(View.GONE);
            int check_state = fileBean.getFile_check_state();//是否已审核 1 已审核
            if (check_state == 1) {
                String userName = "作者：我";
                userName = userName.replace("我", "<font color='#FF0000'>我</font>");
            } else {
                String userName = "作者：我(审核中)";
                userName = userName.replace("我(审核中)", "<font color='#FF0000'>我(审核中)</font>");
            }
        } else {
            autoViewHolder.delBt.setVisibility(View.GONE);
        }

        autoViewHolder.updateTime.setText("更新：" + fileBean.getFile_time());
        autoViewHolder.detail.setText("简介：" + fileBean.getFile_detail());
        autoViewHolder.pointText.setText(fileBean.getFile_point() + "积分");

        // Any non-empty password marks the file as encrypted, shown in red; null or empty shows it
        // as not encrypted.
        String password = fileBean.getFile_password();//是否加密
        if (!TextUtils.isEmpty(password)) {
            String SwitchModeMsg = "已加密".replace("已加密", "<font color='#FF0000'>已加密</font>");
            autoViewHolder.lockText.setText(Html.fromHtml(SwitchModeMsg));
        } else {
            autoViewHolder.lockText.setText("未加密");
        }

        autoViewHolder.downText.setText(fileBean.getFile_down_num() + "下载");

        // The download button uses the same download call as the favourite action, but it leaves
        // the favourite tag and icon untouched.
        autoViewHolder.downBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance().downShareFile(mContext, fileBean, new OnBasicListener() {
                    @Override
                    public void result(boolean ret, String msg) {
                        if (ret) {
                            ToastUtil.success("下载成功，请前往首页查看");
                        } else {
                            ToastUtil.err(msg);
                        }

                    }
                });
            }
        });


        // The server delete runs only when the confirmation dialog returns true. On success, the
        // entry at the position captured when this row was bound is removed, and the whole list is
        // refreshed.
        autoViewHolder.delBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您确定要删除共享市场的脚本吗？", true, true, "取消", "确定"
                        , new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean ret) {
                                if (ret) {
                                    HttpUtilXYPro.getInstance().delShareFile(file_id, new OnBasicListener() {
                                        @Override
                                        public void result(boolean ret, String msg) {
                                            if (ret) {
                                                ToastUtil.success("删除成功！");
                                                mList.remove(position);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtil.err(msg);
                                            }

                                        }
                                    });
                                }
                            }
                        });
            }
        });

        // Tapping the comment area loads the comments for this file_id and then shows them in the
        // dialog.
        autoViewHolder.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMsg(file_id);
            }
        });


    }

    /**
     * Runs a script by posting DoAutoBean with code 101 on the default EventBus. If the row
     * already has a local ID in its tag, that record is looked up and posted. Otherwise the file
     * is downloaded first, looked up by the returned ID, and its local record is deleted before
     * the in-memory bean is posted, so running it does not leave it favourited. A missing record
     * produces an error toast instead.
     */
    private void executeAuto(MyViewHolder holder, FileBean bean) {
        Object tag = holder.loveText.getTag();
        if (tag != null) {
            String autoID = (String) tag;
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
            if (autoBean != null) {
                EventBus.getDefault().post(new DoAutoBean(101, autoBean));
            } else {
                ToastUtil.err("执行失败，文件不存在！");
            }
        } else {
            ShareUtils.getInstance().downShareFile(mContext, bean, new OnBasicListener() {
                @Override
                public void result(boolean ret, String msg) {
                    if (ret) {
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(msg);
                        if (autoBean != null) {
                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                            EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                        } else {
                            ToastUtil.err("执行失败，文件不存在！");
                        }
                    } else {
                        ToastUtil.err(msg);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The null check is needed because setData assigns the caller's list as given, which may
        // be null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The search term highlighted in names; null or empty means names are shown without
     * highlighting.
     */
    String mSearchName;

    /**
     * The list reference is stored directly, not copied, and the full data-set refresh rebinds
     * every row with the new search term.
     */
    public void setData(List<FileBean> list, String searchName) {
        mList = list;
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one item_share row; bottomLayout and pointLayout are looked up here
     * but not used by the binding code.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView bgColorImg;//按钮图标背景颜色
        RoundedImageView autoIcon;//按钮图标
        TextView name;//auto scripte name

        TextView updateTime;
        TextView detail;
        TextView pointText;
        TextView lockText;
        LinearLayout loveLayout;//收藏
        TextView loveText;//已/未收藏
        ImageView loveImg;//收藏图片
        TextView downText;
        TextView msgText;
        TextView downBt;
        ImageView delBt;
        LinearLayout msgLayout;
        LinearLayout bottomLayout;
        LinearLayout pointLayout;

        public MyViewHolder(View view) {
            super(view);
            bgColorImg = view.findViewById(R.id.id_color_bg);
            autoIcon = view.findViewById(R.id.auto_icon);
            name = view.findViewById(R.id.id_name);
            downBt = view.findViewById(R.id.id_down);
            delBt = view.findViewById(R.id.id_del);
            msgText = view.findViewById(R.id.id_msg_text);
            updateTime = view.findViewById(R.id.id_time);
            detail = view.findViewById(R.id.id_detail);
            downText = view.findViewById(R.id.id_down_num);
            pointText = view.findViewById(R.id.id_point);
            lockText = view.findViewById(R.id.id_lock_text);
            loveLayout = view.findViewById(R.id.id_love_layout);
            loveText = view.findViewById(R.id.id_love_text);
            loveImg = view.findViewById(R.id.id_love_img);
            msgLayout = view.findViewById(R.id.id_msg_layout);
            bottomLayout = view.findViewById(R.id.id_bottom_layout);
            pointLayout = view.findViewById(R.id.id_point_layout);
        }
    }

    /**
     * 显示评论
     */
    private void showMsg(String fileId) {
        // The dialog is opened whatever the outcome: ret and msg are ignored, and a null list
        // becomes an empty one, so a failed fetch shows an empty comment list.
        HttpUtilXYPro.getInstance().searchMsgList(fileId, new HttpUtilXYPro.OnMsgListListener() {
            @Override
            public void result(boolean ret, String msg, List<SearchMsgListBeanRes.DataBean> list) {
                if(list == null) {
                    list = new ArrayList<>();
                }
                showScriptMsgDialog(fileId,list);
            }
        });

    }

    /**
     * Builds the bottom comment dialog: a list of existing comments through MsgAdapter, a rating
     * bar, and a text field with a clear button and a send button.
     */
    private void showScriptMsgDialog(String fileId,List<SearchMsgListBeanRes.DataBean> list) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_msglist);
        dialog.setCancelable(true);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);

        ListView listView = dialog.findViewById(R.id.id_listivew);
        RatingBar ratingBar = dialog.findViewById(R.id.id_ratingbar);
        EditText editText = dialog.findViewById(R.id.id_edit);
        TextView sendMsg = dialog.findViewById(R.id.id_send);

        ImageView closeEdit = dialog.findViewById(R.id.img_close);
        // The clear icon only empties the field; the text watcher below then hides the icon.
        closeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        // Keeps the clear icon visible only while the field has text, checked after every change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(TextUtils.isEmpty(s.toString())){
                    closeEdit.setVisibility(View.GONE);
                }else {
                    closeEdit.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        MsgAdapter adapter = new MsgAdapter(mContext, list);
        listView.setAdapter(adapter);

        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input vibrates, shows a warning and returns, leaving the dialog open so
                // the user can type.
                String editVal = editText.getText().toString();
                if(TextUtils.isEmpty(editVal)){
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    ToastUtil.warning("内容不能为空！");
                    return;
                }

                // The dialog closes before the request is sent, so the result is reported only by
                // a toast.
                dialog.dismiss();

                // The rating is truncated to an int and clamped to the range 1 to 5; e.g. 0
                // becomes 1 and 3.5 becomes 3.
                int start = (int) ratingBar.getRating();
                if(start<1){
                    start = 1;
                }
                if(start>5){
                    start = 5;
                }
                final int finalStart = start;
                HttpUtilXYPro.getInstance().addMsg(mContext,fileId,editVal, finalStart, new OnBasicListener() {
                    @Override
                    public void result(boolean ret, String msg) {
                        if(ret){
                            ToastUtil.success("评价成功！");
                        }else {
                            ToastUtil.err(msg);
                        }

                    }
                });
            }
        });

        // Both bottom buttons only close the dialog; neither one sends anything.
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
