package com.lanvezo.xjconekey.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * 时、分、秒选择器：00~59 两位显示
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context) {
        super(context);
        init();
    }

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMinValue(0);
        setMaxValue(59);
        setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
    }

    /**
     * 显示某个值，如 "08"
     */
    public void showValue(String value) {
        try {
            setValue(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前选中的值
     */
    public String getNowValue() {
        return String.valueOf(getValue());
    }
}
