package com.cylebex.stub.server;

/**
 * A handler's answer with its own envelope code and message, for successful answers whose code is
 * not 0 (the login outcomes 20000..20003).
 */
public final class Reply {
    public final int code;
    public final String message;
    public final Object data;

    public Reply(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
