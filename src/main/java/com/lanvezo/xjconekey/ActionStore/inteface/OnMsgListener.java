/*
 * Callback contract that hands back a list of grade entries taken from a search response.
 */
package com.lanvezo.xjconekey.ActionStore.inteface;

import com.lanvezo.xjconekey.ActionStore.Bean.SearchMsgBeanRes;

import java.util.List;

public interface OnMsgListener {
    void result(List<SearchMsgBeanRes.BodyBean.DataBean.GradeListBean> list);
}
