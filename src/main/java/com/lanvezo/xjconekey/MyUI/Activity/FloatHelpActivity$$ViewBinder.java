/*
 * Connects a FloatHelpActivity to its title bar. bind finds the required view with id id_title_bar
 * in the source, casts it and stores it in mIdTitleBar, and unbind sets that field back to null.
 */
package com.lanvezo.xjconekey.MyUI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvezo.xjconekey.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class FloatHelpActivity$$ViewBinder<T extends FloatHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<AlnonixTitleBar>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
  }
}
