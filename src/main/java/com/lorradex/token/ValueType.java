/*
 * Token kinds for categories of values; plain constants with no fields.
 */
package com.lorradex.token;

public enum ValueType implements Token {
    OPERATOR_RESULT,
    BRACKET,
    VARIABLE,
    PROPERTY,
    METHOD,
    STRING,
    NUMBER,
    TYPE,
    TYPE_ENUM, ENUM,
    CONSTANT;
}
