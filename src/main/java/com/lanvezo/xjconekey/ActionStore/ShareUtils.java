/*
 * Helpers for the shared-automation store, held in one eagerly created singleton. downShareFile
 * starts a download of a shared file by its ID through HttpUtilXYPro, behind an ad unless
 * ADSDK.mIsGDT is set. downTipDialog and uploadTipDialog show confirmation dialogs that link to
 * the disclaimer and sharing-notice pages and require the agreement checkbox to be ticked. They
 * remember that consent in DataUtil, so the box starts ticked next time, and report the choice to
 * the listener as true or false.
 */
package com.lanvezo.xjconekey.ActionStore;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.ADSDK;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.MyUI.ByWebViewActivity;
import com.lanvezo.xjconekey.AutoUtils.AutoUtils;
import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.lanvezo.xjconekey.Util.HttpUtilXYPro;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.YYSDK;

public class ShareUtils {
    private static final String TAG = "ShareUtils";
    private static final ShareUtils ourInstance = new ShareUtils();
    /**
     * Reassigned on each link click in both dialogs, so it holds only the most recent web-view
     * intent.
     */
    private Intent mIntent;

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {
    }

    /**
     * Downloads a shared file; shows an ad first unless {@link ADSDK#mIsGDT} is set.
     */
    public void downShareFile(final Context context, final FileBean shareInfoBean, final OnBasicListener onBasicListener) {
        AutoUtils.isSelfData(shareInfoBean);
        if (ADSDK.mIsGDT) {
            HttpUtilXYPro.getInstance().downFile(context, shareInfoBean.getFile_id(), onBasicListener);
        } else {
            ADSDK.getInstance().showAD(context, false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean flag) {
                    // The download starts whatever flag the ad callback reports, so the ad result
                    // never blocks it.
                    HttpUtilXYPro.getInstance().downFile(context, shareInfoBean.getFile_id(), onBasicListener);
                }
            });
        }
    }

    /**
     * userPoint is the user's balance and nowPoint the download cost. When the balance is lower,
     * the texts say points are short and the confirm button reads "earn points", but it still
     * reports true to the listener, so the caller must tell the two cases apart.
     */
    public void downTipDialog(final Context context, final int userPoint, final int nowPoint, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_down, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                TextView tvDisclaimer = view.findViewById(R.id.id_mian);
                TextView tvKnow = view.findViewById(R.id.id_know);

                TextView tvMyPoint = view.findViewById(R.id.id_color_point_my);
                TextView tvDownPoint = view.findViewById(R.id.id_color_point_down);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                TextView tvSure = view.findViewById(R.id.tv_sure);
                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                // The checkbox starts in whatever state the stored download-consent flag holds.
                checkBox.setChecked(DataUtil.getHasReadShareDown(MyApp.getContext()));

                if (userPoint < nowPoint) {
                    String strMyPoint = "您目前的积分" + userPoint + "积分";
                    // The number is wrapped in a red font tag before Html.fromHtml renders it;
                    // with userPoint 50 the text becomes 您目前的积分<font color='#FF0000'>50</font>积分.
                    // replaceAll reads the number as a regex, which for digits matches literally
                    // and replaces every occurrence.
                    strMyPoint = strMyPoint.replaceAll("" + userPoint, "<font color='#FF0000'>" + userPoint + "</font>");

                    String strDown = "下载需要消耗" + nowPoint + "积分,目前积分不足";
                    strDown = strDown.replaceAll("" + nowPoint, "<font color='#FF0000'>" + nowPoint + "</font>");

                    tvMyPoint.setText(Html.fromHtml(strMyPoint));
                    tvDownPoint.setText(Html.fromHtml(strDown));
                    tvSure.setText("赚取积分");
                } else {
                    String strMyPoint = "您目前的积分" + userPoint + "积分";
                    strMyPoint = strMyPoint.replaceAll("" + userPoint, "<font color='#FF0000'>" + userPoint + "</font>");
                    String strDown = "下载需要消耗" + nowPoint + "积分";
                    strDown = strDown.replaceAll("" + nowPoint, "<font color='#FF0000'>" + nowPoint + "</font>");
                    LogUtil.d(TAG, "replaceDown:" + strDown);

                    tvMyPoint.setText(Html.fromHtml(strMyPoint));
                    tvDownPoint.setText(Html.fromHtml(strDown));
                    tvSure.setText("确定下载");
                }

                tvDisclaimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, ByWebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        // A non-activity application context needs FLAG_ACTIVITY_NEW_TASK to start
                        // an activity; an activity context opens the page in its own task.
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, ByWebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then reports false with an empty message; a null
                        // listener is allowed.
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming without the box ticked only shows an error toast and keeps
                        // the dialog open.
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        // Consent is saved before dismissing, so the next download dialog opens
                        // with the box already ticked.
                        DataUtil.setHasReadShareDown(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }


    /**
     * Same flow as downTipDialog without the points texts, using its own layout and a separate
     * upload-consent flag.
     */
    public void uploadTipDialog(final Context context, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dialog_share_tip_upload, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                TextView tvDisclaimer = view.findViewById(R.id.id_mian);
                TextView tvKnow = view.findViewById(R.id.id_know);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);
                TextView tvSure = view.findViewById(R.id.tv_sure);
                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                checkBox.setChecked(DataUtil.getHasReadShareUpload(MyApp.getContext()));

                tvDisclaimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, ByWebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, ByWebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        // Saving the upload flag here is what pre-ticks the box on the next call.
                        DataUtil.setHasReadShareUpload(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }
}
