/*
 * Marker interface shared by the token enums; declares no methods.
 */
package com.lorradex.token;

public interface Token {
}
