package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class InfoItem implements Serializable {
    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }
}
