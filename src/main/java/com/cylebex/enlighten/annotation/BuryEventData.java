package com.cylebex.enlighten.annotation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tracked event (scene "event", "screen" or "accountIn") as it is stored and sent. timestamp is
 * the moment it was made. keyArray/valueArray are the old paired form of ext and are not written by
 * Gson; BuryTransferUtils writes them by hand.
 */
public class BuryEventData {
    private String scene;
    private String screenName;
    private String modName;
    private String eventName;
    private String duration;
    private long timestamp = System.currentTimeMillis();
    private Map<String, Object> ext = new HashMap<>();
    private transient List<String> keyArray;
    private transient List<String> valueArray;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public List<String> getKeyArray() {
        return keyArray;
    }

    public void setKeyArray(List<String> keyArray) {
        this.keyArray = keyArray;
    }

    public List<String> getValueArray() {
        return valueArray;
    }

    public void setValueArray(List<String> valueArray) {
        this.valueArray = valueArray;
    }
}
