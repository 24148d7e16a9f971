package com.minonix.basic.net;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of one request: the action name and its data, sent as JSON {"action":..., "data":...}.
 */
public class BaseHttp {
    private static final Gson GSON = new Gson();

    private final String action;
    private final Object data;

    public BaseHttp(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String toJson() {
        Map<String, Object> body = new HashMap<>();
        body.put("action", action);
        body.put("data", data);
        return GSON.toJson(body);
    }
}
