package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class PlayResourceEntity implements Serializable {
    private String cid;

    public String getCid() {
        return cid;
    }
}
