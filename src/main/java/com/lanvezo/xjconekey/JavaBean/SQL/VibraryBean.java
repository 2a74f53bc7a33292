/*
 * Plain data holder for one row of the VIBRARY_BEAN table, read and written by VibraryBeanDao and
 * VibraryBeanSqlUtil. Every field except id is free text, and the table makes vibraryID unique.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

public class VibraryBean {
    /**
     * Primary key mapped to the "_id" column. Null means the entity is not yet inserted, and
     * VibraryBeanDao.updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    /*当前这个振子的地址*/
    private String vibraryID;
    /*当前这个振子的名字*/
    private String  vibraryName;
    /*当前这个振子的类型*/
    private String  vibraryType;
    /*当前这个振子的值*/
    private String  vibraryValue;
    /*当前的时间*/
    private String  createTime;
    /*描述或者备注*/
    private String  remark;

    /**
     * The parameter order matches the column order that VibraryBeanDao.readEntity reads from the
     * cursor, so the two must change together.
     */
    public VibraryBean(Long id, String vibraryID, String vibraryName,
            String vibraryType, String vibraryValue, String createTime,
            String remark) {
        this.id = id;
        this.vibraryID = vibraryID;
        this.vibraryName = vibraryName;
        this.vibraryType = vibraryType;
        this.vibraryValue = vibraryValue;
        this.createTime = createTime;
        this.remark = remark;
    }

    /**
     * Leaves every field null, and a null id lets the database assign one on insert.
     */
    public VibraryBean() {
    }


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getVibraryID() {
        return this.vibraryID;
    }
    public void setVibraryID(String vibraryID) {
        this.vibraryID = vibraryID;
    }
    public String getVibraryName() {
        return this.vibraryName;
    }
    public void setVibraryName(String vibraryName) {
        this.vibraryName = vibraryName;
    }
    public String getVibraryType() {
        return this.vibraryType;
    }
    public void setVibraryType(String vibraryType) {
        this.vibraryType = vibraryType;
    }
    public String getVibraryValue() {
        return this.vibraryValue;
    }
    public void setVibraryValue(String vibraryValue) {
        this.vibraryValue = vibraryValue;
    }
    public String getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    
}
