/*
 * Holds an integer error code, a message and a cause. The fields are public and mutable, so the
 * getters return whatever was last assigned.
 */
package com.lorradex.image;

@com.lorradex.annotation.KeepMetadata(value = {0, 1, 135, 23})
public class ErrorInfo {

    public int code;

    public String message;

    public Throwable cause;

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
