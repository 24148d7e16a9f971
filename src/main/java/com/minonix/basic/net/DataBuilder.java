package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.ParseError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the common answer form {"result": code, "msg": text, "data": ...}.
 */
public class DataBuilder {

    /**
     * Throws when the answer is missing or its result code is not success (0).
     */
    public static void checkResult(JSONObject json) throws NetError {
        if (json == null) {
            throw new ParseError("empty answer");
        }
        if (!json.has("result")) {
            throw new ParseError("answer without result");
        }
        int result = json.optInt("result", -1);
        if (result != 0) {
            throw new NetError(result, json.optString("msg", ""));
        }
    }

    /**
     * The default reading: result code, message and the data part kept under "data"
     * (a JSONObject/JSONArray's text, or the plain value).
     */
    public static ResultSupport build(JSONObject json) throws NetError {
        checkResult(json);
        ResultSupport support = new ResultSupport();
        try {
            support.setResult(json.getInt("result"));
        } catch (JSONException e) {
            throw new ParseError(e);
        }
        support.setMsg(json.optString("msg", ""));
        Map<String, Object> model = new HashMap<>();
        Object data = json.opt("data");
        if (data != null && data != JSONObject.NULL) {
            model.put("data", data.toString());
        }
        support.setModel(model);
        return support;
    }
}
