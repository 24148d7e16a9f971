package com.minonix.basic.error;

/**
 * A request of the toy module's HTTP layer that failed: no answer, an HTTP error status or a
 * result code other than success. code is the server's result code, -1 when there was none.
 */
public class NetError extends Exception {
    private int code = -1;

    public NetError(String message) {
        super(message);
    }

    public NetError(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetError(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
