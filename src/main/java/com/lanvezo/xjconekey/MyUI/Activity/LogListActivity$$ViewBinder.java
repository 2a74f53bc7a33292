/*
 * Connects a LogListActivity to its title bar and its recycler view, found by ids id_title_bar and
 * id_recycle. bind requires both views in the source and casts each to its field's type, in that
 * order. unbind clears both fields so the activity keeps no view references after it.
 */
package com.lanvezo.xjconekey.MyUI.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanvezo.xjconekey.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class LogListActivity$$ViewBinder<T extends LogListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<AlnonixTitleBar>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_recycle, "field 'mIdRecycle'");
    target.mIdRecycle = finder.<RecyclerView>castView(view, R.id.id_recycle, "field 'mIdRecycle'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRecycle = null;
  }
}
