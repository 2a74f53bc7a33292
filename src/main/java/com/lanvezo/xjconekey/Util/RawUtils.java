/*
 * Imports bundled demo automations. It walks the R.raw fields by reflection and reads each
 * resource whose name contains "demo". It parses that text as a JSON list of AutoBean, adds the
 * list through AutoBeanSqlUtil and posts a FreshAuto event.
 */
package com.lanvezo.xjconekey.Util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.JavaBean.FreshAuto;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBean;
import com.lanvezo.xjconekey.JavaBean.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.example.hiaidevocrlibrary.ArrayGson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RawUtils {
    //获取raw中的demo
    public static void getAllRawFile() {
        Field[] fields = R.raw.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                String name = fields[i].getName();
                // For a static field, getInt ignores its argument; the value is the raw resource
                // id.
                int id = fields[i].getInt(R.raw.class);
                // Only names containing "demo" are read, so "demo_a" is imported and "sound" is
                // skipped.
                if (name.contains("demo")) {
                    String rawTxt = readRawText(id);
                    if (!TextUtils.isEmpty(rawTxt)) {
                        ArrayList<AutoBean> autoBeans = new ArrayGson().fromJsonList(rawTxt, AutoBean.class);
                        if (autoBeans != null) {
                            AutoBeanSqlUtil.getInstance().addList(autoBeans);
                            // Posted once per imported file, so two demo files give two refresh
                            // events.
                            EventBus.getDefault().post(new FreshAuto(true));
                        }
                    }
                }
            } catch (Exception e) {
                // Caught inside the loop, so one failing file does not stop the rest.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole resource and adds "\n" after each line so line breaks survive; returns "" on
     * a read error.
     */
    private static String readRawText(int resId) {
        Resources res = MyApp.getContext().getResources();
        InputStream is = res.openRawResource(resId);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer("");
        String line;

        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return sb.toString();
    }

    /**
     * Same reading, but lines are joined without separators and errors go to the caller.
     */
    private static String readTextFromSDcard(InputStream inputStream)
            throws Exception {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufReader = new BufferedReader(inputStreamReader);
        StringBuffer buffer = new StringBuffer();
        String line = "";
        while ((line = bufReader.readLine()) != null)
            buffer.append(line);
        return buffer.toString();
    }
}
