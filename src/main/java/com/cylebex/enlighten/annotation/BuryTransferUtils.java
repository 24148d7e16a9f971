/*
 * Turns a behaviour event into a JSON string and stores it as a BuryData row. Events without a key
 * list are serialized whole with Gson after GID is added to ext. Events with key/value lists are
 * built field by field into a JsonObject. Both methods are static and synchronized, so their
 * writes never run at the same time.
 */
package com.cylebex.enlighten.annotation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.bean.BuryData;
import com.cylebex.enlighten.util.Preferences;

public class BuryTransferUtils {

    public static synchronized void insertDB(BuryEventData event) {
        if (event == null) {
            return;
        }
        String jsonString;
        if (event.getKeyArray() == null || event.getKeyArray().isEmpty()) {
            // GID is the current customer id, or the last customer id when the current one is
            // empty.
            event.getExt().put("GID", TextUtils.isEmpty(Preferences.getCustomerId())
                    ? Preferences.getLastCustomerId() : Preferences.getCustomerId());
            Gson gson = new Gson();
            jsonString = gson.toJson(event);
        }else {
            // Optional text fields are added only when they are non-empty; scene and timestamp are
            // always written.
            JsonObject object = new JsonObject();
            object.addProperty("scene", event.getScene());
            if (!TextUtils.isEmpty(event.getScreenName())){
                object.addProperty("screenName",event.getScreenName());
            }
            if (!TextUtils.isEmpty(event.getModName())){
                object.addProperty("modName",event.getModName());
            }
            if (!TextUtils.isEmpty(event.getEventName())){
                object.addProperty("eventName",event.getEventName());
            }
            if (!TextUtils.isEmpty(event.getDuration())){
                object.addProperty("duration",event.getDuration());
            }
            object.addProperty("timestamp",event.getTimestamp());
            JsonObject object1 = new JsonObject();
            // Keys and values are paired by index, and keys without a matching value are dropped.
            // For example, keys [a,b,c] with values [1,2] give ext {a:1, b:2, GID}.
            for (int a = 0;a < event.getKeyArray().size();a++){
                if (event.getValueArray().size() > a){
                    object1.addProperty(event.getKeyArray().get(a), event.getValueArray().get(a));
                }
            }
            // ext, and GID with it, is written only when at least one pair was made.
            if (object1.size() > 0){
                object1.addProperty("GID",TextUtils.isEmpty(Preferences.getCustomerId())
                         ? Preferences.getLastCustomerId() : Preferences.getCustomerId());
                object.add("ext",object1);
            }
            jsonString = object.toString();
        }

        BuryData data = new BuryData();
        data.setJsonString(jsonString);
        MainApplication.getInstance().mInitor.getDaoSession().getBuryDataDao().insert(data);
    }

    /**
     * Stores the given string as it is, with no parsing and no GID.
     */
    public static synchronized void insertDBForJson(String jsonString) {
        BuryData data = new BuryData();
        data.setJsonString(jsonString);
        MainApplication.getInstance().mInitor.getDaoSession().getBuryDataDao().insert(data);
    }
}
