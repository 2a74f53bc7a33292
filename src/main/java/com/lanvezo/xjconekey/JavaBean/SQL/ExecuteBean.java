package com.lanvezo.xjconekey.JavaBean.SQL;

/**
 * 自动化的执行条件，以JSON存进AutoBean.executeBean（ExecuteBean_Converter）；目前没有字段被读取
 */
public class ExecuteBean {
}
