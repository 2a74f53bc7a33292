/*
 * Defines how an ad is shown, generic over the media view it binds, with close-button visibility
 * and delay, a background and the underlying Android View.
 */
package com.lorradex.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorradex.component.AdComponent;

import java.lang.ref.WeakReference;

/**
 * AD展示接口
 */
public interface AdView<T> extends AdComponent {


    void setCloseVisible(boolean visible);

    void setCloseDelay(int delay);

    void show();

    /**
     * A WeakReference to the anchor Context does not by itself keep that Context reachable.
     */
    void bind(T mediaView, WeakReference<Context> anchor, boolean isFullScreen);


    void close();


    View getView();

    void setBackground(Drawable drawable);

    public enum AdViewOption {

        hideCloseBtn,
        alwayShowBackBtn,
        alwayShowMediaView,
        fixedSize,
        hideBackBtn,
        hideTopMoreBtn
    }

}
