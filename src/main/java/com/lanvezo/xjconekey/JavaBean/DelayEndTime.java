package com.lanvezo.xjconekey.JavaBean;

/**
 * 定时停止：多少小时、分、秒后停止当前自动化
 */
public class DelayEndTime {

    private int hour;
    private int min;
    private int second;

    public DelayEndTime(int hour, int min, int second) {
        this.hour = hour;
        this.min = min;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }
}
