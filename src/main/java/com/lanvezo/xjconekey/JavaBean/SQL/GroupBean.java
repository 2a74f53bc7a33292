package com.lanvezo.xjconekey.JavaBean.SQL;

public class GroupBean {
    private Long id;
    private String groupID; //唯一ID，默认分组为66666
    private String groupName;

    public GroupBean(Long id, String groupID, String groupName) {
        this.id = id;
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public GroupBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
