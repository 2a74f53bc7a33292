/*
 * Lists the notifications NoticManager can show, each with a display name and the numeric ID
 * passed to the notification calls; NoticTool is the only entry.
 */
package com.lanvezo.xjconekey.Notic;

public enum NoticEnum {
    NoticTool("通知栏工具",6001)
    ;
    private String name;
    private int noticID;

    NoticEnum(String name, int noticID) {
        this.name = name;
        this.noticID = noticID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNoticID() {
        return noticID;
    }

    public void setNoticID(int noticID) {
        this.noticID = noticID;
    }
}
