/*
 * Parses a version-check reply in which code is required while data and errMsg are optional and
 * stay null when absent; the data object is passed to VersionCheckResponseData for its resource
 * list.
 */
package com.netease.hearttouch.htresourceversionchecker.model;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckResponseModel {
    private int code;
    private VersionCheckResponseData data;
    private String errMsg;

    public VersionCheckResponseModel() {
    }

    /**
     * Builds an error result without parsing; data stays null.
     */
    public VersionCheckResponseModel(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
        this.data = null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VersionCheckResponseData getData() {
        return data;
    }

    public void setData(VersionCheckResponseData data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public static VersionCheckResponseModel fromJsonString(String jsonString) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonString);

        VersionCheckResponseModel responseModel = new VersionCheckResponseModel();
        // getInt throws JSONException when code is absent or not numeric, so parsing fails before
        // anything else is read.
        responseModel.setCode(jsonObject.getInt("code"));

        // has() is also true for an explicit JSON null, in which case getJSONObject throws.
        if (jsonObject.has("data")) {
            JSONObject dataJson = jsonObject.getJSONObject("data");
            VersionCheckResponseData responseData = VersionCheckResponseData.fromJsonObject(dataJson);
            responseModel.setData(responseData);
        }
        if (jsonObject.has("errMsg")) {
            responseModel.setErrMsg(jsonObject.getString("errMsg"));
        }

        return responseModel;
    }
}
