/*
 * Catalogue of action groups: each constant carries a display label, a drawable resource id and a
 * visibility flag, all read back through plain getters.
 */
package com.lanvezo.xjconekey.AutoUtils.Enum;

import com.lanvezo.xjconekey.R;

public enum GroupEnum {

    /**
     * LOVE and TIME are the only constants created with isShow false; the other twelve start with
     * it true.
     */
    LOVE("我的收藏",R.drawable.group_love,false),
    TIME("时间判断",R.drawable.group_time,false),
    ACTION("动作模拟",R.drawable.group_click,true),
    TEXT("文字相关",R.drawable.group_text,true),
    IMG("图片颜色",R.drawable.group_img,true),
    APP("应用程序",R.drawable.group_app,true),
    VIEW("控件操作",R.drawable.group_view,true),
    AUTO("嵌套动作",R.drawable.group_auto,true),
    TOOL("实用工具",R.drawable.group_tool,true),
    LOGIC("流程控制",R.drawable.group_logic,true),
    VIBRARY("变量操作",R.drawable.group_variable,true),
    SYSTEM("系统设置",R.drawable.group_setting,true),
    TIP("提示动作",R.drawable.group_tip,true),
    USER("交互动作",R.drawable.group_user,true);

    /**
     * The fields are not final and each enum constant is one shared instance, so a setter call
     * changes the value every reader of that constant sees for the rest of the process.
     */
    private String groupName;
    private int groupImg;
    private boolean isShow;


    GroupEnum(String groupName, int groupImg, boolean isShow) {
        this.groupName = groupName;
        this.groupImg = groupImg;
        this.isShow = isShow;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(int groupImg) {
        this.groupImg = groupImg;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
