package com.syvolin.intentsdklibrary.Bean;

/**
 * 当前界面：包名与 Activity 名（无障碍服务发出）
 */
public class NowActivityNameBean {
    private String packName;
    private String activityName;

    public NowActivityNameBean(String packName, String activityName) {
        this.packName = packName;
        this.activityName = activityName;
    }
}
