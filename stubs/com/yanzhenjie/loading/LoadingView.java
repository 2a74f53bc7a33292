// 替代 com.yanzhenjie:loading 的 LoadingView（recyclerview-swipe 依赖它，任何 Maven 仓库都不提供）：
// DefaultLoadMoreView（useDefaultLoadMore）布局里的加载圈，这里只是不画圈的 View，加载中的文字照常显示。
package com.yanzhenjie.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int color1, int color2, int color3) {
    }
}
