package com.youyi.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 文件、文件夹选择：从存储根目录开始逐级浏览
 */
public class YYPickSDK {
    private final Activity mActivity;
    private final File mRoot = Environment.getExternalStorageDirectory();
    private final List<String> mChoseList = new ArrayList<>();
    private boolean mIsFolder;
    private String mExt;
    private boolean mOnlyExt;
    private int mMaxCount;
    private OnFolderListener mOnFolderListener;
    private OnPickListener mOnPickListener;

    public static YYPickSDK getInstance(Activity activity) {
        return new YYPickSDK(activity);
    }

    private YYPickSDK(Activity activity) {
        mActivity = activity;
    }

    public void choseFolder(OnFolderListener onFolderListener) {
        mIsFolder = true;
        mOnFolderListener = onFolderListener;
        showDir(mRoot);
    }

    /**
     * @param ext      文件后缀，如 "tsm"
     * @param maxCount 最多选几个
     * @param onlyExt  是否只列出该后缀的文件
     */
    public void choseFile(String ext, int maxCount, boolean onlyExt, OnPickListener onPickListener) {
        mExt = ext;
        mMaxCount = Math.max(1, maxCount);
        mOnlyExt = onlyExt;
        mOnPickListener = onPickListener;
        showDir(mRoot);
    }

    private void showDir(final File dir) {
        final List<File> files = new ArrayList<>();
        final boolean hasParent = !dir.equals(mRoot) && dir.getParentFile() != null;
        if (hasParent) {
            files.add(dir.getParentFile());
        }
        File[] list = dir.listFiles();
        if (list != null) {
            Arrays.sort(list, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : list) {
                if (file.isHidden()) {
                    continue;
                }
                if (file.isDirectory() || (!mIsFolder && (!mOnlyExt || file.getName().toLowerCase().endsWith("." + mExt.toLowerCase())))) {
                    files.add(file);
                }
            }
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            File file = files.get(i);
            names[i] = (i == 0 && hasParent) ? "../（上一级）" : file.getName() + (file.isDirectory() ? "/" : "");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(dir.getAbsolutePath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = files.get(which);
                        if (file.isDirectory()) {
                            showDir(file);
                            return;
                        }
                        if (!mChoseList.contains(file.getAbsolutePath())) {
                            mChoseList.add(file.getAbsolutePath());
                        }
                        if (mChoseList.size() >= mMaxCount) {
                            mOnPickListener.result(true, "", mChoseList);
                        } else {
                            showDir(dir);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel();
                    }
                });
        if (mIsFolder) {
            builder.setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mOnFolderListener.result(true, "", dir.getAbsolutePath());
                }
            });
        } else if (!mChoseList.isEmpty()) {
            builder.setPositiveButton("确定（" + mChoseList.size() + "）", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mOnPickListener.result(true, "", mChoseList);
                }
            });
        }
        builder.show();
    }

    private void cancel() {
        if (mIsFolder) {
            mOnFolderListener.result(false, "已取消选择", null);
        } else {
            mOnPickListener.result(false, "已取消选择", null);
        }
    }

    public interface OnFolderListener {
        void result(boolean isSuccess, String msg, String folderPath);
    }

    public interface OnPickListener {
        void result(boolean isSuccess, String msg, List<String> pathList);
    }
}
