/*
 * Change-notification contract that also accepts Listener registrations through addListener.
 */
package com.lorradex.config;

public interface Observer {
    void onChanged();
    void addListener(Listener listener);
}
