/*
 * Lets a callback report one timestamp, and the implementers here return their creation time.
 */
package com.lorradex.callback2;

public interface Timestamped {
    long getTimestamp();
}
