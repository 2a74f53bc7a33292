/*
 * Holds a single String, set in the constructor or by setCloseNotic and returned unchanged; null
 * passes through as is.
 */
package com.lanvezo.xjconekey.JavaBean;

public class CloseNotic {

    private String closeNotic;

    public CloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }

    public String getCloseNotic() {
        return closeNotic;
    }

    public void setCloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }
}
