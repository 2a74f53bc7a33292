package com.lanvezo.xjconekey.JavaBean;

/**
 * 用户ID重置完成，MyApp 收到后提示重启
 */
public class ResetBean {
}
