package com.syvolin.intentsdklibrary.Interface;

import com.syvolin.intentsdklibrary.Bean.PointBean;

import java.util.List;

public interface OnAsKeyListener {
    /**
     * 执行结果
     *
     * @param type    按键类型
     * @param mPoints 坐标点列表
     * @param mResult 结果
     */
    void result(KeyType type, List<PointBean> mPoints, int mResult);

    enum KeyType {
        BACK,
        RECENT,
        HOME,
        CLICK,
        LONG_CLICK,
        SLIP,
        滑动
    }
}
