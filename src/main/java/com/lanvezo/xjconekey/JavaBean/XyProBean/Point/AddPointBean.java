/*
 * Holds one point entry: its id, developer id, a type string, a name and detail, and two integers,
 * point_count_type and point_num. Only the implicit no-argument constructor exists, so fields
 * start null or 0. The setters fill them without checks.
 */
package com.lanvezo.xjconekey.JavaBean.XyProBean.Point;

public class AddPointBean {

    private String point_id;
    private String dev_id;
    private String point_type;
    private String point_name;
    private String point_detail;
    /**
     * Both integers default to 0 when unset, and no range or sign is enforced, so a negative value
     * is stored as given.
     */
    private int point_count_type;
    private int point_num;

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_detail() {
        return point_detail;
    }

    public void setPoint_detail(String point_detail) {
        this.point_detail = point_detail;
    }

    public int getPoint_count_type() {
        return point_count_type;
    }

    public void setPoint_count_type(int point_count_type) {
        this.point_count_type = point_count_type;
    }

    public int getPoint_num() {
        return point_num;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }
}
