/*
 * Keeps all notes as one Gson JSON string under "noteList" in the private "noteData" preferences.
 * Adding a note reads the list, appends the note and writes the whole list back; editing replaces
 * the stored list; reading parses it, or returns null when nothing is stored.
 */
package com.lanvezo.xjconekey.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvezo.xjconekey.JavaBean.NoteBean;
import com.lanvezo.xjconekey.JavaBean.NoteBeanList;

import java.util.Random;

public class NoteUtil {
    //新增一条笔记并保存
    public static void SaveData(Context mContext,String title,String notes) {
        /** 把写好的内容存入NoteBeanList*/
        SharedPreferences sPreferences;
        //为了区分开各种不同id的笔记，引入随机生成的id号
        Random random = new Random();
        // Ids range from 0 to 9999 and are not compared with saved notes, so two notes can share
        // an id.
        int NoteId = random.nextInt(10000);//0到9999的随机数
        NoteBean noteBean = new NoteBean(NoteId,title,notes);
        NoteBeanList noteBeanList = null;
        // Returns null before the first save, so a new list is started below.
        noteBeanList = GetSaveData(mContext);
        if(noteBeanList==null){
            noteBeanList = new NoteBeanList();
        }
        noteBeanList.add(noteBean);

        // commit() writes synchronously on the calling thread.
        sPreferences = mContext.getSharedPreferences("noteData", Context.MODE_PRIVATE);
        //使用SharedPreferences存入通过Gson转化后Json 的string
        sPreferences.edit().putString("noteList", new Gson().toJson(noteBeanList)).commit();
    }

    //覆盖保存整个笔记列表
    public static void EditData(Context mContext,NoteBeanList noteBeanList) {
        // Replaces the stored list entirely with noteBeanList.
        SharedPreferences sPreferences;
        sPreferences = mContext.getSharedPreferences("noteData", Context.MODE_PRIVATE);
        //使用SharedPreferences存入通过Gson转化后Json 的string
        sPreferences.edit().putString("noteList", new Gson().toJson(noteBeanList)).commit();
    }

    public static NoteBeanList GetSaveData(Context mContext) {
        SharedPreferences sharedPreferences;
        String saveStr;
        NoteBeanList noteBeanList = null;
        sharedPreferences = mContext.getSharedPreferences("noteData", Context.MODE_PRIVATE);
        saveStr = sharedPreferences.getString("noteList","");
        // A missing key yields the "" default, which leaves the result null.
        if (!TextUtils.isEmpty(saveStr)) {
            noteBeanList = new Gson().fromJson(saveStr, NoteBeanList.class);
        }
        return noteBeanList;
    }


}
