/*
 * Callback with a single no-argument method, onAction.
 */
package com.lorradex.rb;

public interface OnAdAction {
    void onAction();
}
