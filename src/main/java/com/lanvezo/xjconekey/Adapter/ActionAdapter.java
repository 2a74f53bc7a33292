package com.lanvezo.xjconekey.Adapter;

import com.lanvezo.xjconekey.JavaBean.SQL.ActionBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 编辑自动化页面的动作列表：与 UserChoseAdapter 相同，type 为列表类型（编辑页传 1）
 */
public class ActionAdapter extends UserChoseAdapter {

    public ActionAdapter(int type, SwipeMenuRecyclerView recyclerView, List<ActionBean> list) {
        super(recyclerView, list);
    }
}
