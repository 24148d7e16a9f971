/*
 * Read-only serializable record of one playable resource, with strings for album, title, url, src,
 * length and image, and ints for id and favoriteId. No setters exist, so an absent value reads as
 * 0 or null.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * One resource (song, story...) of a list from the toy cloud; cid is its album.
 */
public class PlayResourceEntity implements Serializable {
    private String cid;
    private int id;
    private String title;
    private String url;
    private String src;
    private String length;
    private String img;
    private int favoriteId;

    public String getCid() {
        return cid;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSrc() {
        return src;
    }

    /**
     * The length stays a string, and nothing here parses it into a number.
     */
    public String getLength() {
        return length;
    }

    public String getImg() {
        return img;
    }

    public int getFavoriteId() {
        return favoriteId;
    }
}
