/*
 * Single-method callback delivering a list of strings at once.
 */
package com.lorradex.config;

import java.util.List;

public interface ItemsCallback {
    void onItems(List<String> items);
}
