/*
 * Carries one boolean flag, set at construction and changeable through setChange; nothing else is
 * held.
 */
package com.lanvezo.xjconekey.JavaBean;

public class ChangeAutoBean {

    private boolean isChange ;

    public ChangeAutoBean(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
