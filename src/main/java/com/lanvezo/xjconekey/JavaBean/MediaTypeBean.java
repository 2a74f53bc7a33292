/*
 * Wraps one value of the nested MediaType enum, which declares six constants; the stored field may
 * also be null, since nothing checks it.
 */
package com.lanvezo.xjconekey.JavaBean;

public class MediaTypeBean {

    private MediaType mMediaType;

    public MediaTypeBean(MediaType mediaType) {
        mMediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mediaType) {
        mMediaType = mediaType;
    }

    public enum MediaType{ paly , pause , next , pre , volume_up , volume_down}
}
