package com.lanvezo.xjconekey.JavaBean.XyProBean.User;

/**
 * 按某个字段（flagName）的值（flagValue）查找用户
 */
public class FindUserBean {

    private String flagName;
    private String flagValue;

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
