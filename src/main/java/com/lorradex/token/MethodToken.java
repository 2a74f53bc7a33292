/*
 * Token kind with a single constant, METHOD.
 */
package com.lorradex.token;

public enum MethodToken implements Token {
    METHOD;
}
