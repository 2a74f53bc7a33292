package com.lanvezo.xjconekey.inteface;

import com.lanvezo.xjconekey.AutoUtils.Bean.DetailBean;

/**
 * 编辑动作参数的回调：isSure 为 true 时 detailBean 为编辑结果
 */
public interface OnDetailBeanListener {
    void result(boolean isSure, DetailBean detailBean);
}
