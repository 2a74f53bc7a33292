package com.lanvezo.xjconekey.JavaBean.XyProBean.Upload;

import com.lanvezo.xjconekey.JavaBean.SQL.FileBean;

import java.util.List;

/**
 * 分页查询（名称/分类/热门）的返回
 */
public class SearchFileBeanByPageRes {

    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FileBean> dataList;

        public List<FileBean> getDataList() {
            return dataList;
        }
    }
}
