package com.minonix.basic.bean;

import java.util.Map;

/**
 * Outcome of one request of the toy module's HTTP layer: the server's result code and message,
 * and the parsed payload keyed by name ("data" for the answer's data part).
 */
public class ResultSupport {
    private int result;
    private String msg;
    private Map<String, Object> model;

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

    public Map<String, Object> getModel() {
        return model;
    }

    public void setModel(Map<String, Object> model) {
        this.model = model;
    }

    public Object getModel(String key) {
        return model == null ? null : model.get(key);
    }
}
