/*
 * Holds one friend record as six plain fields, an optional Long id plus five strings, with a
 * getter and setter for each. The six-argument constructor fills every field in declaration order.
 * The empty constructor leaves them all null for the setters to fill later.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

public class FriendBean {
    /**
     * A boxed Long, so the id can stay null until one is assigned.
     */
    private Long id;

    private String userID;

    private String userName;

    private String userBrand;

    private String userModel;

    private String detail;


    public FriendBean(Long id, String userID, String userName, String userBrand, String userModel, String detail) {
        this.id = id;
        this.userID = userID;
        this.userName = userName;
        this.userBrand = userBrand;
        this.userModel = userModel;
        this.detail = detail;
    }

    public FriendBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
