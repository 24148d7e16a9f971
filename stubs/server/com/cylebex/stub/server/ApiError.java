package com.cylebex.stub.server;

/**
 * A failed call, answered as the envelope {"code": code, "message": message, "data": null}.
 * httpStatus is the HTTP status line code; business errors keep 200 so that the app reads the
 * envelope, transport-level ones (unknown path, wrong method) use 404/405.
 */
public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int WRONG_SMS_CODE = 10002;
    public static final int LOGIN_UNAVAILABLE = 10005;
    public static final int MOBILE_TAKEN = 20015;

    public final int code;
    public final int httpStatus;

    public ApiError(int code, String message) {
        this(code, message, 200);
    }

    public ApiError(int code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    public static ApiError badRequest(String message) {
        return new ApiError(BAD_REQUEST, message);
    }
}
