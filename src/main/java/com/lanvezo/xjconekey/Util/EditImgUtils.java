package com.lanvezo.xjconekey.Util;

import android.content.Context;

import com.lanvezo.xjconekey.inteface.OnBasicListener;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;

/**
 * 编辑（重新截取）识别用的目标图片：让用户在屏幕上框选一块区域，结果以 Base64 回传
 */
public class EditImgUtils {

    private static final EditImgUtils ourInstance = new EditImgUtils();

    public static EditImgUtils getInstance() {
        return ourInstance;
    }

    private EditImgUtils() {
    }

    /**
     * @param oldImgStr 原图（Base64），框选取消时原样返回
     * @param type      编辑类型（找图点击传 0）
     */
    public void edit(Context context, String oldImgStr, int type, OnBasicListener onBasicListener) {
        YYScreenCutSDK.getInstance().cutRect(context, null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean ok, android.graphics.Bitmap bitmap) {
                if (ok && bitmap != null) {
                    onBasicListener.result(true, ImgUtil.bitmapToString(bitmap));
                } else {
                    onBasicListener.result(false, oldImgStr);
                }
            }
        });
    }
}
