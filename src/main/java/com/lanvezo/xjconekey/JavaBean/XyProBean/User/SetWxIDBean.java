package com.lanvezo.xjconekey.JavaBean.XyProBean.User;

/**
 * 修改用户 dev_id 的某个字段（flagName）为 flagValue
 */
public class SetWxIDBean {

    private String dev_id;
    private String flagName;
    private String flagValue;

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
