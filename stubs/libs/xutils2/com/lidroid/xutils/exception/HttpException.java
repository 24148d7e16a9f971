// Stand-in for xUtils 2 (not served by the registry): only the members this app calls.
package com.lidroid.xutils.exception;

/** A failed HTTP exchange, with the status code when there was one (0 otherwise). */
public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
