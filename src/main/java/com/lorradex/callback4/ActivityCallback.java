/*
 * Callbacks that report when an Activity-backed component is ready, hits an error or closes.
 */
package com.lorradex.callback4;

import android.app.Activity;

import com.lorradex.listener.BaseListener;

public interface ActivityCallback extends BaseListener {
    Activity getActivity();

    void onReady();

    void onError();

    void onClose();
}
