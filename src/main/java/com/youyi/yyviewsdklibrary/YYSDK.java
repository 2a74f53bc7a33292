package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 厂商界面库的入口：初始化、签名校验、分享、应用列表、弹窗
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
        ToastUtil.init(mContext);
    }

    /**
     * 校验本APP的签名证书是否为厂商的证书
     */
    public boolean isRightSign(SignEnum signEnum) {
        String rightSha1 = signEnum.getSha1();
        if (mContext == null || TextUtils.isEmpty(rightSha1)) {
            return false;
        }
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                StringBuilder sb = new StringBuilder();
                for (byte b : md.digest(signature.toByteArray())) {
                    sb.append(String.format("%02X", b));
                }
                if (rightSha1.replace(":", "").equalsIgnoreCase(sb.toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 去应用市场查看本APP
     */
    public void jumpShareList(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("未找到应用市场！");
        }
    }

    /**
     * 用系统分享把本APP分享给好友
     */
    public void jumpShareSDK(Activity activity) {
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appName + "：market://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "分享给好友"));
    }

    /**
     * 桌面上能打开的全部应用（耗时，请在子线程调用）
     */
    public static List<AppBean> getAllApp(Context context) {
        List<AppBean> list = new ArrayList<>();
        List<String> packNames = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, 0)) {
            String packName = resolveInfo.activityInfo.packageName;
            if (packNames.contains(packName)) {
                continue;
            }
            packNames.add(packName);
            try {
                PackageInfo info = pm.getPackageInfo(packName, 0);
                list.add(new AppBean(resolveInfo.loadLabel(pm).toString(), packName, info.versionName,
                        info.versionCode, resolveInfo.loadIcon(pm)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 依附于某个控件的列表弹窗（icons 暂不显示）
     */
    public void showPopup(Activity activity, final String[] items, String[] icons, View view, final OnSelectListener onSelectListener) {
        final ListPopupWindow popupWindow = new ListPopupWindow(activity);
        popupWindow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popupWindow.setAnchorView(view);
        popupWindow.setWidth((int) (160 * activity.getResources().getDisplayMetrics().density));
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupWindow.dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position, items[position]);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * 自定义布局的弹窗
     *
     * @param cancelOutside 点击外部是否关闭
     * @param cancelBack    返回键是否关闭
     */
    public void showDefine(Context context, boolean cancelOutside, boolean cancelBack, int layoutID, OnViewBack onViewBack) {
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        XDialog xDialog = new XDialog(context, view);
        xDialog.setCancelable(cancelBack);
        xDialog.setCanceledOnTouchOutside(cancelOutside);
        if (!(context instanceof Activity) && xDialog.getWindow() != null) {
            xDialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        if (onViewBack != null) {
            onViewBack.result(xDialog, view);
        }
        xDialog.show();
    }

    public static void toast(YToastEnum yToastEnum, String msg) {
        switch (yToastEnum) {
            case err:
                ToastUtil.err(msg);
                break;
        }
    }

    /**
     * 弹出应用列表，选择一个应用
     */
    public void choseAPP(final Activity activity, final String title, final OnAppChoseListener onAppChoseListener) {
        new Thread() {
            @Override
            public void run() {
                final List<AppBean> appList = getAllApp(activity);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        showAppDialog(activity, title, appList, onAppChoseListener);
                    }
                });
            }
        }.start();
    }

    private void showAppDialog(final Activity activity, String title, final List<AppBean> appList, final OnAppChoseListener onAppChoseListener) {
        ArrayAdapter<AppBean> adapter = new ArrayAdapter<AppBean>(activity, R.layout.yy_item_app, appList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.yy_item_app, parent, false);
                }
                AppBean appBean = appList.get(position);
                ((ImageView) convertView.findViewById(R.id.yy_app_icon)).setImageDrawable(appBean.getAppIcon());
                ((TextView) convertView.findViewById(R.id.yy_app_name)).setText(appBean.getAppName());
                return convertView;
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onAppChoseListener != null) {
                            onAppChoseListener.result(true, appList.get(which));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onAppChoseListener != null) {
                            onAppChoseListener.result(false, null);
                        }
                    }
                })
                .show();
    }

    public enum YToastEnum {
        err
    }

    public interface OnAppChoseListener {
        void result(boolean isSuccess, AppBean appInfo);
    }
}
