package com.lanvezo.xjconekey.AutoUtils.Bean;

/**
 * 动作详情里的定位设置（随 DetailBean 一起用 Gson 保存）
 */
public class SetLocationBean {
}
