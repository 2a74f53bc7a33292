/*
 * Wraps one boolean, and the constructor stores its judge argument as judgeSetting. No no-argument
 * constructor exists, so a value is always supplied.
 */
package com.lanvezo.xjconekey.JavaBean;

public class ResumeActivityBean {

    private boolean judgeSetting;

    public ResumeActivityBean(boolean judge) {
        this.judgeSetting = judge;
    }

    public boolean isJudgeSetting() {
        return judgeSetting;
    }

    public void setJudgeSetting(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }
}
