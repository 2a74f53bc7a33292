/*
 * Adapts a text value and two integers to DeviceInfoBridge. getName and isActive depend on the
 * text, getLevel returns the start value and getStatusCode returns the end value. The one-argument
 * constructor leaves both integers at 0.
 */
package com.lorradex.rc;

import android.text.TextUtils;

import com.lorradex.he.KeepMetadata;
import com.lorradex.bridge.DeviceInfoBridge;

@KeepMetadata({0, 1, 817, 167})
public class TextAdSource extends DeviceInfoBridge {

    public int endValue;
    public int startValue;
    public String text;

    public TextAdSource(String text){
        this.text = text;
    }

    public TextAdSource(String text, int start, int end){
        this.text = text;
        this.startValue = start;
        this.endValue = end;
    }

    @Override
    public int getStatusCode() {
        // The end value is what getStatusCode returns; with the text-only constructor it is 0.
        return this.endValue;
    }

    @Override
    public String getName() {
        // Null or empty text gives "", so getName never returns null.
        if(!TextUtils.isEmpty(text)){
            return text;
        }else{
            return "";
        }
    }

    @Override
    public boolean isActive() {
        return !TextUtils.isEmpty(text);
    }

    @Override
    public double getRatio() {
         // Always 0, whatever the fields hold.
         return 0;
    }

    @Override
    public int getLevel() {
        return this.startValue;
    }

}
