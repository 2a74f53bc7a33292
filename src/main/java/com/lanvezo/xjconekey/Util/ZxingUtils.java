/*
 * Parses scanned QR text as JSON and acts on its type field. A user type stores a remote device
 * record in the local database. An auto type downloads the named file. Any other type, or text
 * that fails to parse, shows the raw text in a dialog that offers to copy it. One shared instance
 * is reached through getInstance, and callers learn the outcome through an optional
 * OnBasicListener.
 */
package com.lanvezo.xjconekey.Util;

import android.content.Context;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBean;
import com.lanvezo.xjconekey.JavaBean.SQL.RemoteDevBeanSqlUtil;
import com.lanvezo.xjconekey.JavaBean.ZxingBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class ZxingUtils {

    private static final ZxingUtils ourInstance = new ZxingUtils();

    public static ZxingUtils getInstance() {
        return ourInstance;
    }

    private ZxingUtils() {
    }

    public void reslove(Context context, String result, OnBasicListener onBasicListener) {
        try {
            Gson gson = new Gson();
            ZxingBean bean = gson.fromJson(result, ZxingBean.class);
            // If parsing yields null, nothing is shown and the listener is never called.
            if (bean != null) {
                String type = bean.getType();
                // A null type makes the String switch throw, which lands in the catch below and
                // shows the raw text.
                switch (type) {
                    case "ZXING_TYPE_USER":
                        RemoteDevBean remoteDevBean = new RemoteDevBean(null, bean.getUserID(), bean.getUserBrand(), bean.getUserBrand(),
                                bean.getUserModel(), "", "", "");
                        RemoteDevBeanSqlUtil.getInstance().add(remoteDevBean);
                        ToastUtil.success("设备添加成功！");
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                        break;
                    case "ZXING_TYPE_AUTO":
                        // The download uses the application context, not the caller's, and the
                        // caller's listener hears back only from inside the download callback.
                        HttpUtilXYPro.getInstance().downFile(MyApp.getContext(), bean.getFileName(), new OnBasicListener() {
                            @Override
                            public void result(boolean success, String result) {
                                if (success) {
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                    ToastUtil.success("数据下载成功！");
                                } else {
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false, "");
                                    }
                                    ToastUtil.err("数据下载失败！");
                                }
                            }
                        });
                        break;
                    default:
                        showZxingResult(context, result);
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON, falls back to showing the scanned text
            // unchanged.
            e.printStackTrace();
            showZxingResult(context, result);
        }
    }


    /**
     * Shows the text in a cancelable dialog; only when it reports isOk is the text put on the
     * clipboard.
     */
    private void showZxingResult(Context context, String result) {
        LayoutDialogUtil.showSureDialog(context, true, "二维码结果", result, true, true, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isOk) {
                if (isOk) {
                    ActionNormalSDK.getInstance().setCopyText(context, result);
                }
            }
        });
    }
}
