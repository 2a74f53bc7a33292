/*
 * Bundles an order's details into one object: the order id, name, detail text, type and time, the
 * app it belongs to, the price and pay level, a pay message and the paying company. Its only
 * constructor takes all thirteen fields, so there is no way to build an empty instance. Every
 * value must be passed up front, though null is accepted. After that, getters and setters read and
 * replace single fields.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Order;

public class PayBean {
    private String order_id;          //订单编号
    private String order_name;         // 订单名
    private String order_detail;       // 订单商品描述
    private String order_type;         // 支付类型
    private String app_dev_id;         // 应用所属开发者id
    private String app_name;           // 应用名
    private String app_pack_name;       // 应用包名
    /**
     * The price is a String, so no numeric form is checked or parsed here; any arithmetic on it
     * must convert it first.
     */
    private String app_pay_money;       // 应用订单价格
    /**
     * Also a String, with no range or set of allowed values enforced here.
     */
    private String app_pay_level;       // 应用支付等级
    private String app_pay_msg;         // 应用支付信息
    /**
     * The order time is stored as the string given, with no format check.
     */
    private String order_time;         // 订单生成时间
    private String company;            // 订单支付公司名
    private String app_id;             // 应用id

    /**
     * All thirteen parameters are Strings in field order. Swapping two arguments therefore
     * compiles without error and silently stores values in the wrong fields. Nothing is checked or
     * converted.
     */
    public PayBean(String order_id, String order_name, String order_detail, String order_type, String app_dev_id, String app_name, String app_pack_name, String app_pay_money, String app_pay_level, String app_pay_msg, String order_time, String company, String app_id) {
        this.order_id = order_id;
        this.order_name = order_name;
        this.order_detail = order_detail;
        this.order_type = order_type;
        this.app_dev_id = app_dev_id;
        this.app_name = app_name;
        this.app_pack_name = app_pack_name;
        this.app_pay_money = app_pay_money;
        this.app_pay_level = app_pay_level;
        this.app_pay_msg = app_pay_msg;
        this.order_time = order_time;
        this.company = company;
        this.app_id = app_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(String order_detail) {
        this.order_detail = order_detail;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getApp_dev_id() {
        return app_dev_id;
    }

    public void setApp_dev_id(String app_dev_id) {
        this.app_dev_id = app_dev_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_pack_name() {
        return app_pack_name;
    }

    public void setApp_pack_name(String app_pack_name) {
        this.app_pack_name = app_pack_name;
    }

    public String getApp_pay_money() {
        return app_pay_money;
    }

    public void setApp_pay_money(String app_pay_money) {
        this.app_pay_money = app_pay_money;
    }

    public String getApp_pay_level() {
        return app_pay_level;
    }

    public void setApp_pay_level(String app_pay_level) {
        this.app_pay_level = app_pay_level;
    }

    public String getApp_pay_msg() {
        return app_pay_msg;
    }

    public void setApp_pay_msg(String app_pay_msg) {
        this.app_pay_msg = app_pay_msg;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
