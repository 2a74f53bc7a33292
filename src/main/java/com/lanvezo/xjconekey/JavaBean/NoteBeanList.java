/*
 * Wraps a list of NoteBean items that starts empty. add appends to whichever list is current, and
 * setnoteBeanList swaps in the caller's list by reference, so later adds also change that caller's
 * list.
 */
package com.lanvezo.xjconekey.JavaBean;

import java.util.ArrayList;
import java.util.List;

public class NoteBeanList {

        public NoteBeanList() {
            super();
        }
        List<NoteBean> noteBeanList = new ArrayList<NoteBean>();

        public List<NoteBean> getNoteBeanList() {
            return noteBeanList;
        }



        public void add(NoteBean Devices) {
            noteBeanList.add(Devices);
        }
        public void setnoteBeanList(List<NoteBean>mList) {
            this.noteBeanList = mList;
        }




}
