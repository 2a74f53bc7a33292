package com.youyi.yypermissionlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 透明中转页（清单里注册，主题 Theme.Translucent.NoTitleBar）：
 * 替任意Context（包括Application、悬浮窗）说明用途后申请运行时权限，
 * 或启动需要回传结果的系统页面（选图、拍照、截屏授权），结果交给回调后自行关闭。
 */
public class YYResultActivity extends Activity {
    private static final int REQUEST_CODE = 1024;
    private static Intent mIntent;
    private static String[] mPermissions;
    private static String mReason;
    private static OnResultListener mOnResultListener;

    /**
     * @param intent      要启动并等待结果的页面；申请权限时传null
     * @param permissions 要申请的权限；启动页面时传null
     * @param reason      申请权限前向用户说明的用途，可为空
     */
    public static void start(Context context, Intent intent, String[] permissions, String reason, OnResultListener onResultListener) {
        mIntent = intent;
        mPermissions = permissions;
        mReason = reason;
        mOnResultListener = onResultListener;
        Intent start = new Intent(context, YYResultActivity.class);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (mPermissions != null) {
            if (TextUtils.isEmpty(mReason)) {
                requestPermissions(mPermissions, REQUEST_CODE);
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage(mReason)
                    .setCancelable(false)
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(mPermissions, REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            back(RESULT_CANCELED, null);
                        }
                    })
                    .show();
        } else {
            try {
                startActivityForResult(mIntent, REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
                back(RESULT_CANCELED, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        back(granted ? RESULT_OK : RESULT_CANCELED, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        back(resultCode, data);
    }

    private void back(int resultCode, Intent data) {
        OnResultListener onResultListener = mOnResultListener;
        mOnResultListener = null;
        mIntent = null;
        mPermissions = null;
        finish();
        if (onResultListener != null) {
            onResultListener.result(resultCode, data);
        }
    }

    public interface OnResultListener {
        void result(int resultCode, Intent data);
    }
}
