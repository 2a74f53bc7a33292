package com.youyi.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内嵌浏览器：http(s)在本页打开，其他协议（如APP的跳转链接）先交给回调，回调不处理则交给系统
 */
public class YYWebView extends WebView {
    private Activity mActivity;
    private OnWebListener mOnWebListener;

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String url, OnWebListener onWebListener) {
        mActivity = activity;
        mOnWebListener = onWebListener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (mOnWebListener != null && mOnWebListener.onUrlSchemeBack(url)) {
                    return true;
                }
                openUrlByPhone(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mOnWebListener != null) {
                    mOnWebListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mOnWebListener != null) {
                    mOnWebListener.onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mOnWebListener != null) {
                    mOnWebListener.onTitleBack(title);
                }
            }
        });
        loadUrl(url);
    }

    /**
     * 刷新
     */
    public void fresh() {
        reload();
    }

    /**
     * 用手机自带的浏览器（或能打开该链接的APP）打开
     */
    public void openUrlByPhone(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            (mActivity != null ? mActivity : getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }

    public interface OnWebListener {
        void onTitleBack(String title);

        boolean onUrlSchemeBack(String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }
}
