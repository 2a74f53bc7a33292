/*
 * Wraps one boolean, which must be supplied at construction because no no-argument constructor
 * exists.
 */
package com.lanvezo.xjconekey.JavaBean;

public class ResloveViewBean {
    private boolean resulve;

    public ResloveViewBean(boolean resulve) {
        this.resulve = resulve;
    }

    public boolean isResulve() {
        return resulve;
    }

    public void setResulve(boolean resulve) {
        this.resulve = resulve;
    }
}
