/*
 * Empty interface with no methods; implementing it requires no code.
 */
package com.lorradex.config;

public interface Marker {
}
