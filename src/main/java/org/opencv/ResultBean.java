package org.opencv;

/**
 * OpenCVSDK 的匹配结果事件：是否达到阈值、相似度、阈值、位置和模板宽高
 */
public class ResultBean {
    private boolean found;
    private int like;
    private int threshold;
    private int x;
    private int y;
    private int width;
    private int height;

    public ResultBean(boolean found, int like, int threshold, int x, int y, int width, int height) {
        this.found = found;
        this.like = like;
        this.threshold = threshold;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
