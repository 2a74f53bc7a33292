/*
 * Plain data holder for one notice row, mapped column by column by NoticBeanDao and read and
 * written through NoticBeanSqlUtil.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

public class NoticBean {
    /**
     * Row key; null until NoticBeanDao writes the SQLite row ID back after an insert.
     */
    private Long id;
    /**
     * Stored in the UNIQUE AUTO_ID column and used by NoticBeanSqlUtil to find or delete a notice,
     * so a second insertOrReplace with the same value replaces the earlier row.
     */
    private String autoID; //唯一ID
    private int noticID;
    private String noticName;
    private String noticType;
    private String noticDetail;
    private boolean isEnable;


    /**
     * Argument order matches the column order in which NoticBeanDao.readEntity reads the cursor.
     */
    public NoticBean(Long id, String autoID, int noticID, String noticName, String noticType,
                     String noticDetail, boolean isEnable) {
        this.id = id;
        this.autoID = autoID;
        this.noticID = noticID;
        this.noticName = noticName;
        this.noticType = noticType;
        this.noticDetail = noticDetail;
        this.isEnable = isEnable;
    }

    public NoticBean() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public int getNoticID() {
        return noticID;
    }

    public void setNoticID(int noticID) {
        this.noticID = noticID;
    }

    public String getNoticName() {
        return noticName;
    }

    public void setNoticName(String noticName) {
        this.noticName = noticName;
    }

    public String getNoticType() {
        return noticType;
    }

    public void setNoticType(String noticType) {
        this.noticType = noticType;
    }

    public String getNoticDetail() {
        return noticDetail;
    }

    public void setNoticDetail(String noticDetail) {
        this.noticDetail = noticDetail;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
