package com.minonix.sdk.resource.bean;

import java.io.Serializable;

/**
 * A resource to add to the favourites: its album (cid), the resource (rid, 0 for the whole album)
 * and its source.
 */
public class CollectionResourceReq implements Serializable {
    private int cid;
    private int rid;
    private String src;

    public CollectionResourceReq(int cid, int rid) {
        this(cid, rid, null);
    }

    public CollectionResourceReq(int cid, int rid, String src) {
        this.cid = cid;
        this.rid = rid;
        this.src = src;
    }

    public int getCid() {
        return cid;
    }

    public int getRid() {
        return rid;
    }

    public String getSrc() {
        return src;
    }
}
