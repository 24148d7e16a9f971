package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * The toy cloud's answer on a firmware update: whether there is one, its version and text.
 */
public class MasterUpdateData implements Serializable {
    private boolean update;
    private String version;
    private String desc;

    public boolean isUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }
}
