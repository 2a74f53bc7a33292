package com.lanvezo.xjconekey.JavaBean.SQL;

public class LogBean {
    private Long id;
    private String logID;
    private String logName; //日志内容
    private int logLevel; //0普通 1警告 2错误 3成功
    private String logTime;
    private long logDate; //毫秒时间，用于排序

    public LogBean(Long id, String logID, String logName, int logLevel, String logTime, long logDate) {
        this.id = id;
        this.logID = logID;
        this.logName = logName;
        this.logLevel = logLevel;
        this.logTime = logTime;
        this.logDate = logDate;
    }

    public LogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogID() {
        return this.logID;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public String getLogName() {
        return this.logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogTime() {
        return this.logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public long getLogDate() {
        return this.logDate;
    }

    public void setLogDate(long logDate) {
        this.logDate = logDate;
    }
}
