package com.lanvezo.xjconekey.JavaBean;

/**
 * 自动输入账号密码：一组用户名和密码
 */
public class TextUserName {

    private String userName;
    private String password;

    public TextUserName(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
