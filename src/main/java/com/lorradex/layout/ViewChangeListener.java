/*
 * Listener for index selection, per-view scroll, view addition and removal at an index, and
 * horizontal scroll offset changes.
 */
package com.lorradex.layout;

import android.view.View;

public interface ViewChangeListener {
    public void onIndexSelected(int index);
    public void onViewScrolled(View view, int index);
    public void onViewAdded(View view, int index);
    public void onViewRemoved(View view, int index);
    public void onScrollChanged(int scrollX);
}
