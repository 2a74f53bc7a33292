package com.lanvezo.xjconekey.JavaBean;

/**
 * 淘宝 mtop.common.getTimestamp 的返回：{"api":..,"v":..,"ret":[..],"data":{"t":"1700000000000"}}
 */
public class TaoBaoTime {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String t;//毫秒时间戳

        public String getT() {
            return t;
        }
    }
}
