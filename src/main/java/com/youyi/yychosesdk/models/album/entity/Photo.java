package com.youyi.yychosesdk.models.album.entity;

/**
 * 选中的一张图片
 */
public class Photo {
    public String path;//图片文件的绝对路径

    public Photo(String path) {
        this.path = path;
    }
}
