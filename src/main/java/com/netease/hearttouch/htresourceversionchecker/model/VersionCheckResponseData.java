/*
 * Builds response data from JSON text, a JSON object or its resInfos array, each method handing
 * off to the next, and turns every array element into a ResponseResInfo in order.
 */
package com.netease.hearttouch.htresourceversionchecker.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckResponseData {
    private List<ResponseResInfo> resInfos;

    public List<ResponseResInfo> getResInfos() {
        return resInfos;
    }

    public void setResInfos(List<ResponseResInfo> resInfos) {
        this.resInfos = resInfos;
    }

    public static VersionCheckResponseData fromJsonString(String jsonStr) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonStr);
        return VersionCheckResponseData.fromJsonObject(jsonObject);
    }

    public static VersionCheckResponseData fromJsonObject(JSONObject jsonObject) throws JSONException {
        // A null object gives null rather than an empty instance, unlike fromJsonArray.
        if (null == jsonObject) {
            return null;
        }

        // getJSONArray throws JSONException when resInfos is missing or not an array, so the key
        // is required.
        JSONArray resInfoArray = jsonObject.getJSONArray("resInfos");
        return VersionCheckResponseData.fromJsonArray(resInfoArray);
    }

    public static VersionCheckResponseData fromJsonArray(JSONArray jsonArray) throws JSONException {
        VersionCheckResponseData versionCheckResponseData = new VersionCheckResponseData();
        // A null array yields an instance whose list stays null, not empty.
        if (null != jsonArray) {
            List<ResponseResInfo> resInfoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, so one bad entry fails the
                // whole parse.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ResponseResInfo resInfo = ResponseResInfo.fromJsonObject(jsonObject);
                resInfoList.add(resInfo);
            }
            versionCheckResponseData.setResInfos(resInfoList);
        }
        return versionCheckResponseData;
    }
}
