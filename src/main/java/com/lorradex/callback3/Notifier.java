/*
 * Declares one callback, notifyListeners, that takes no arguments and returns nothing.
 */
package com.lorradex.callback3;

public interface Notifier {
    void notifyListeners();
}
