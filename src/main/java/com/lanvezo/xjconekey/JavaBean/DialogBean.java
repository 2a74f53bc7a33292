package com.lanvezo.xjconekey.JavaBean;

/**
 * 自定义弹窗的内容（DetailBean 中以 Gson 保存）
 */
public class DialogBean {

    private String title;
    private String content;
    private String sure;
    private String cancel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }
}
