/*
 * A single shared instance holds one tip dialog with a title, text, an optional image and one
 * confirm button; building a new tip first closes one that is still showing.
 */
package com.lanvezo.xjconekey.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjconekey.R;

public class ShowTipUtil {


    private static final ShowTipUtil ourInstance = new ShowTipUtil();

    public static ShowTipUtil getInstance() {
        return ourInstance;
    }

    private ShowTipUtil() {
    }

    private Dialog mDailog;

    /**********************文字提示弹窗（可文字,图片）********************/
    public void showSureTip(final Context mContext, String title, String content, int resId, final onSureClickListener clickListener) {
        // Closes the earlier tip so only one is open, and mDailog is then replaced.
        if (mDailog != null && mDailog.isShowing()) mDailog.dismiss();
        mDailog = LayoutDialogUtil.createSysDailog(mContext, R.layout.dialog_sure_tip);
        // Not cancelable, so back presses and outside taps do not close it; only the confirm
        // button does.
        mDailog.setCancelable(false);

        TextView tv_title = mDailog.findViewById(R.id.tv_title);
        ImageView id_img = mDailog.findViewById(R.id.id_img);
        TextView tv_content = mDailog.findViewById(R.id.tv_content);
        TextView tv_sure = mDailog.findViewById(R.id.tv_sure);

        tv_title.setText(title);
        tv_content.setText(content);

        // -1 means no image and hides the view; any other value is loaded as a resource through
        // Glide.
        if (resId == -1) id_img.setVisibility(View.GONE);
        else {
            id_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(resId).into(id_img);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must not be null; it runs before the dialog closes.
                clickListener.sure();
                mDailog.dismiss();
            }
        });


    }

    public interface onSureClickListener {
        void sure();
    }


}
