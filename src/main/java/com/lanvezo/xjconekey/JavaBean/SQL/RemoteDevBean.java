package com.lanvezo.xjconekey.JavaBean.SQL;

public class RemoteDevBean {
    private Long id;
    private String remoteID; //唯一ID
    private String remoteName;
    private String remoteBrand;
    private String remoteModel;
    private String detail;
    private String remoteGroupID;
    private String remoteGroupName;

    public RemoteDevBean(Long id, String remoteID, String remoteName, String remoteBrand, String remoteModel, String detail, String remoteGroupID, String remoteGroupName) {
        this.id = id;
        this.remoteID = remoteID;
        this.remoteName = remoteName;
        this.remoteBrand = remoteBrand;
        this.remoteModel = remoteModel;
        this.detail = detail;
        this.remoteGroupID = remoteGroupID;
        this.remoteGroupName = remoteGroupName;
    }

    public RemoteDevBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemoteID() {
        return this.remoteID;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }

    public String getRemoteName() {
        return this.remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteBrand() {
        return this.remoteBrand;
    }

    public void setRemoteBrand(String remoteBrand) {
        this.remoteBrand = remoteBrand;
    }

    public String getRemoteModel() {
        return this.remoteModel;
    }

    public void setRemoteModel(String remoteModel) {
        this.remoteModel = remoteModel;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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
}
