package com.cylebex.enlighten.api;

/**
 * The server's envelope: a status code, its message and the payload.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
