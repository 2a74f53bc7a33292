package org.opencv.core;

/**
 * 模板匹配结果：左上角坐标、模板宽高、相似度（百分比）
 */
public class FastResultBean {
    private int x;
    private int y;
    private int width;
    private int height;
    private int likeNum;

    public FastResultBean(int x, int y, int width, int height, int likeNum) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.likeNum = likeNum;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
