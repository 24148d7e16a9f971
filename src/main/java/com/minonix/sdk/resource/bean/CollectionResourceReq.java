package com.minonix.sdk.resource.bean;

import java.io.Serializable;

public class CollectionResourceReq implements Serializable {
    private String cid;
    private int rid;

    public String getCid() {
        return cid;
    }

    public int getRid() {
        return rid;
    }
}
