/*
 * Holds one String, changeData, given at construction and replaceable by its setter; null is
 * accepted unchecked.
 */
package com.lanvezo.xjconekey.JavaBean;

public class ClickNoticBean {
 private String changeData;

    public ClickNoticBean(String changeData) {
        this.changeData = changeData;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }
}
