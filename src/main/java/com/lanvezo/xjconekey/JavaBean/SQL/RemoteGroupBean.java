package com.lanvezo.xjconekey.JavaBean.SQL;

public class RemoteGroupBean {
    private Long id;
    private String remoteGroupID; //唯一ID
    private String remoteGroupName;
    private int sortNum;
    private String time;

    public RemoteGroupBean(Long id, String remoteGroupID, String remoteGroupName, int sortNum, String time) {
        this.id = id;
        this.remoteGroupID = remoteGroupID;
        this.remoteGroupName = remoteGroupName;
        this.sortNum = sortNum;
        this.time = time;
    }

    public RemoteGroupBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemoteGroupID() {
        return this.remoteGroupID;
    }

    public void setRemoteGroupID(String remoteGroupID) {
        this.remoteGroupID = remoteGroupID;
    }

    public String getRemoteGroupName() {
        return this.remoteGroupName;
    }

    public void setRemoteGroupName(String remoteGroupName) {
        this.remoteGroupName = remoteGroupName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
