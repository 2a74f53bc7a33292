package com.lanvezo.xjconekey.ActionStore.Bean;

/**
 * 旧版评论列表的返回结构 body.data.gradeList（只有 OnMsgListener 引用；现行接口用 XyProBean.Msg.SearchMsgListBeanRes）
 */
public class SearchMsgBeanRes {

    public static class BodyBean {

        public static class DataBean {

            public static class GradeListBean {
            }
        }
    }
}
