/*
 * Declares a single run method that takes no arguments and returns nothing.
 */
package com.lorradex.callback3;

public interface Task {
    void run();
}
