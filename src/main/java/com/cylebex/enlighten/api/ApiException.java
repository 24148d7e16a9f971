package com.cylebex.enlighten.api;

/**
 * A failed request: the server's status code and message, or one of the app's own codes (102
 * error, 103 network, 104 null).
 */
public class ApiException extends RuntimeException {
    public int code;
    public String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
