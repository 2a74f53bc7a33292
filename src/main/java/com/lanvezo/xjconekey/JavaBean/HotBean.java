package com.lanvezo.xjconekey.JavaBean;

/**
 * 共享商店热门搜索词（hotlist.txt 的一项）
 */
public class HotBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
