/*
 * Connects a ByWebViewActivity to its TitleBarView and its YYWebView, found by ids id_title_bar
 * and id_yywebview. bind requires both views in the source and casts them to their field types.
 * unbind clears both fields.
 */
package com.lanvezo.xjconekey.MyUI;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvezo.xjconekey.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity$$ViewBinder<T extends ByWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_yywebview, "field 'mIdYywebview'");
    target.mIdYywebview = finder.<YYWebView>castView(view, R.id.id_yywebview, "field 'mIdYywebview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdYywebview = null;
  }
}
