/*
 * A key and value text pair set at construction. Afterwards only the key can be changed, through
 * setKey.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class InfoItem implements Serializable {
    private String key;
    private String val;

    public InfoItem(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
