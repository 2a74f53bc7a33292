/*
 * Declares a single callback that reports an operation's success flag and message.
 */
package com.lanvezo.xjconekey.inteface;

/**
 * 一般性回调
 *
 *
 */
public interface OnBasicListener {
    void result(boolean success, String message);
}
