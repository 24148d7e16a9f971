/*
 * Read-only album record with id, title, image, act text and a favourite id. It has no setters or
 * constructor, so its fields keep their defaults unless deserialization fills them.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * One album of a search answer.
 */
public class AlbumEntity implements Serializable {
    private int id;
    private String title;
    private String img;
    private String act;
    private int favoriteId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getAct() {
        return act;
    }

    public int getFavoriteId() {
        return favoriteId;
    }
}
