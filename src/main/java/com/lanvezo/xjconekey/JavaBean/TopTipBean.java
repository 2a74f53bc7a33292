package com.lanvezo.xjconekey.JavaBean;

/**
 * 运行中的顶部提示文字
 */
public class TopTipBean {

    private String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
