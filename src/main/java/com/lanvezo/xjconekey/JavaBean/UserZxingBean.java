/*
 * Holds three strings, a brand, a model and a user ID, set together by the only constructor and
 * replaceable one at a time through setters. None of them is checked, so any may be null or empty.
 */
package com.lanvezo.xjconekey.JavaBean;

public class UserZxingBean {

    private String userBrand;
    private String userModel;
    private String userID;

    /**
     * The arguments are stored in the order brand, model, ID. All three are Strings, so swapped
     * arguments compile without any warning.
     */
    public UserZxingBean(String userBrand, String userModel, String userID) {
        this.userBrand = userBrand;
        this.userModel = userModel;
        this.userID = userID;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
