/*
 * Holds one resource's ID and version and serialises them into a JSON object with keys resID and
 * resVersion.
 */
package com.netease.hearttouch.htresourceversionchecker.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResInfo {
    private String resID;

    private String resVersion;

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getResVersion() {
        return resVersion;
    }

    public void setResVersion(String resVersion) {
        this.resVersion = resVersion;
    }

    /**
     * JSONObject.put with a null value removes the key, so an unset field is left out of the
     * object.
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resID", resID);
        jsonObject.put("resVersion", resVersion);
        return jsonObject;
    }
}
