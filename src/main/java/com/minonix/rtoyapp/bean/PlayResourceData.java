/*
 * Serializable, read-only page of play resources: a favorite id, a count, the PlayResourceEntity
 * list, and an image and a description. Nothing here assigns them, so they stay 0 or null unless
 * deserialization fills them.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class PlayResourceData implements Serializable {
    private int favId;
    private int count;
    private List<PlayResourceEntity> list;
    private String img;
    private String description;

    public int getFavId() {
        return favId;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference, which is null when the field was never filled, so check before
     * iterating.
     */
    public List<PlayResourceEntity> getList() {
        return list;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }
}
