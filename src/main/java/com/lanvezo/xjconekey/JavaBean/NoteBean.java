/*
 * Holds an int ID and two Strings, timer and detail, set together in the constructor and each
 * replaceable by its setter.
 */
package com.lanvezo.xjconekey.JavaBean;

public class NoteBean {
    /**
     * These fields have package access, so classes in the same package can change them without
     * going through the setters.
     */
    int ID;
    String timer;
    String detail;


    public NoteBean(int ID, String timer, String detail) {
        this.ID = ID;
        this.timer = timer;
        this.detail = detail;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
