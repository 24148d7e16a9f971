/*
 * A plain serializable bean for one cached play-history row, filled and read field by field by
 * PuddingHistoryCacheDao in a fixed column order. Its key stays null until the row is first
 * inserted, and then the DAO writes the new row id back into it.
 */
package com.minonix.rtoyapp.collection.model.historydao;

import java.io.Serializable;

/**
 * A play-history entry kept locally, shown while the toy cloud does not answer.
 */
public class PuddingHistoryCache implements Serializable {
    /**
     * Row id stored in column _id; leaving it null on insert lets SQLite assign a new one.
     */
    private Long key;
    /**
     * A primitive field, like resId, albumId, favoriteId and favable, so the DAO always binds a
     * value for it and never stores NULL.
     */
    private long histroryId;
    private String name;
    private String resdb;
    /**
     * Time and both lengths are kept as text exactly as given; nothing here parses or checks them.
     */
    private String time;
    private String currentLength;
    private String length;
    private int resId;
    private int albumId;
    private String albumImg;
    private int favoriteId;
    private String available;
    /**
     * Stored as INTEGER 1 for true and 0 for false.
     */
    private boolean favable;

    /**
     * The DAO creates empty instances through this constructor and then fills them with setters.
     */
    public PuddingHistoryCache() {
    }


    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public long getHistroryId() {
        return histroryId;
    }

    public void setHistroryId(long histroryId) {
        this.histroryId = histroryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResdb() {
        return resdb;
    }

    public void setResdb(String resdb) {
        this.resdb = resdb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(String currentLength) {
        this.currentLength = currentLength;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumImg() {
        return albumImg;
    }

    public void setAlbumImg(String albumImg) {
        this.albumImg = albumImg;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public boolean getFavable() {
        return favable;
    }

    public void setFavable(boolean favable) {
        this.favable = favable;
    }
}
