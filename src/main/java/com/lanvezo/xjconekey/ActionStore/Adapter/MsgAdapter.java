package com.lanvezo.xjconekey.ActionStore.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.JavaBean.XyProBean.Msg.SearchMsgListBeanRes;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.wxapi.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

/**
 * ListView adapter for the comments on one shared script. How each row looks depends on two
 * things: whether the comment came from this device (its dev_id equals the device IMEI), and its
 * review state.
 */
public class MsgAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchMsgListBeanRes.DataBean> mList;

    public MsgAdapter(Context context, List<SearchMsgListBeanRes.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row, so nothing set on a previously shown row carries over.
        view = View.inflate(mContext,R.layout.item_msg,null);
        TextView userName = view.findViewById(R.id.id_user);
        RatingBar start = view.findViewById(R.id.id_start);
        TextView msgTime = view.findViewById(R.id.id_time);
        TextView msg = view.findViewById(R.id.id_msg);
        ImageView delMsg = view.findViewById(R.id.id_del);

        SearchMsgListBeanRes.DataBean msgBean = mList.get(position);
        int comment_check_state = msgBean.getComment_check_state();
        String comment_msg = msgBean.getComment_msg();
        String dev_id = msgBean.getDev_id();

        // dev_id must be non-null here. Comments posted from this device get a fixed label instead
        // of a user name looked up from dev_id.
        if(dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))){
            userName.setText("我的评论");
        }else {
            userName.setText("用户："+HttpUtilXYPro.getInstance().getUserName(dev_id));
        }

        // Only state 1 shows the text to everyone. In any other state only its author sees it;
        // others see a dimmed placeholder.
        if(comment_check_state == 1){
            msg.setText(comment_msg);
            msg.setAlpha(1f);
            if(dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))){
                //我的评论，删除按钮显示
                delMsg.setVisibility(View.VISIBLE);
            }else {
                //ta人的评论，删除按钮不显示
                delMsg.setVisibility(View.GONE);
            }
        }else {
            if(dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                //我的评论，显示
                msg.setText(comment_msg);
                msg.setAlpha(1f);
                delMsg.setVisibility(View.VISIBLE);
            }else {
                //ta人的评论，隐藏
                msg.setText("评论审核中……");
                msg.setAlpha(0.3f);
                delMsg.setVisibility(View.GONE);
            }
        }

        delMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting needs both the script's file id and the comment id.
                HttpUtilXYPro.getInstance().delMsg(msgBean.getFile_id(),msgBean.getComment_id(), new OnBasicListener() {
                    @Override
                    public void result(boolean ret, String msg) {
                        try {
                            if (!ret) {
                                return;
                            }
                            // The list is the one the dialog passed in, so it is edited in place
                            // and the ListView redrawn.
                            mList.remove(position);
                            notifyDataSetChanged();
                            ToastUtil.success("删除成功！");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        msgTime.setText(msgBean.getComment_time());

        float commentStart = msgBean.getComment_start();
        // If setting the rating fails, the error is logged and the rest of the row stays filled.
        try {
            start.setRating(commentStart);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
}
