package com.minonix.rtoyapp.network;

import java.io.Serializable;

/**
 * The toy cloud's answer envelope: result code (0 is success), message and data.
 */
public class BaseResponse<T> implements Serializable {
    private int result;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
