/*
 * Connects a RemindUserActivity to three views: the title bar, an image and a text view, found by
 * ids id_title_bar, id_img and id_name. bind looks up each view as required in the source, casts
 * it to its field's type and assigns it in that order. unbind sets all three fields back to null,
 * so the activity keeps no view references after it.
 */
package com.lanvezo.xjconekey.MyUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvezo.xjconekey.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

public class RemindUserActivity$$ViewBinder<T extends RemindUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<AlnonixTitleBar>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.<ImageView>castView(view, R.id.id_img, "field 'mIdImg'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = finder.<TextView>castView(view, R.id.id_name, "field 'mIdName'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdImg = null;
    target.mIdName = null;
  }
}
