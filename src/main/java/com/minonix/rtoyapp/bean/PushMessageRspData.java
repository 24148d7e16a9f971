package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The new features of a firmware update, as the toy cloud lists them.
 */
public class PushMessageRspData implements Serializable {
    private String title;
    private List<String> features;

    public String getTitle() {
        return title;
    }

    public List<String> getFeatures() {
        return features;
    }
}
