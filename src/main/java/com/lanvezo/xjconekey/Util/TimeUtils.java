package com.lanvezo.xjconekey.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class TimeUtils {

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Random RANDOM = new Random();

    /**
     * 生成唯一ID：时间到毫秒 + 4位随机数
     */
    public static String createID() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + (1000 + RANDOM.nextInt(9000));
    }

    /**
     * 新建自动化的ID
     */
    public static String createAutoID() {
        return "auto" + createID();
    }

    /**
     * 登录会话ID
     */
    public static String createSessionID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss（提醒按此格式逐秒比对）
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时分秒 HH:mm:ss
     */
    public static String getCurrentHour() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getDataTime(Calendar calendar) {
        return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 时间字符串转毫秒：yyyy-MM-dd HH:mm:ss 按原值；只有 HH:mm(:ss) 的按今天的这个时刻
     */
    public static long changeStringToLong(String time) {
        try {
            String value = time.trim();
            if (value.length() <= 8) {
                value = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date()) + (value.indexOf(':') == value.lastIndexOf(':') ? value + ":00" : value);
            }
            return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).parse(value).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
