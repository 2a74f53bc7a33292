package com.syvolin.intentsdklibrary.Utils;

import com.lanvezo.xjconekey.Util.RandomUtil;

public class MathUtils {

    /**
     * 字符串转整数，"12.6" 取 12，不是数字返回 0
     */
    public static int getIntValue(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转小数，不是数字返回 0
     */
    public static float getFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转整数，不是整数返回 0
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * min 到 max 之间的随机数
     */
    public static int randomNum(int min, int max) {
        return RandomUtil.getRandomNum(min, max);
    }

    /**
     * 是否含有数字
     */
    public static boolean HasDigit(String value) {
        return value != null && value.matches(".*\\d.*");
    }
}
