/*
 * Pairs a flag string with a set of strings, both supplied at construction. The set is stored by
 * reference, so its ordering and duplicate handling are those of whatever set the caller passes
 * in.
 */
package com.lanvezo.xjconekey.JavaBean;

import java.util.Set;
import java.util.TreeSet;

public class NoticSaveBean {

    private Set<String> noticList = new TreeSet<>();
    private String flag;

    public NoticSaveBean(String flag,Set<String> noticList) {
        this.flag=flag;
        this.noticList = noticList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Set<String> getNoticList() {
        return noticList;
    }

    public void setNoticList(Set<String> noticList) {
        this.noticList = noticList;
    }
}
