package com.lanvezo.xjconekey.JavaBean;

/**
 * 弹出图片（或 Gif）预览
 */
public class ShowImgBean {

    private boolean isGif;
    private String imgPath;

    public ShowImgBean(boolean isGif, String imgPath) {
        this.isGif = isGif;
        this.imgPath = imgPath;
    }

    public boolean isGif() {
        return isGif;
    }

    public String getImgPath() {
        return imgPath;
    }
}
