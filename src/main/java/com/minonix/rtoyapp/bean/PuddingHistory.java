package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class PuddingHistory implements Serializable {
    private String id;
    private boolean favoride;
    private String resDb;
    private String resId;
    private String albumId;
    private int fid;
    private String name;
    private String time;
    private String curerntLength;
    private String length;
    private String albumImage;
    private boolean available;
    private boolean favAble;

    public String getId() {
        return id;
    }

    public boolean isFavoride() {
        return favoride;
    }

    public String getResDb() {
        return resDb;
    }

    public String getResId() {
        return resId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getCurerntLength() {
        return curerntLength;
    }

    public String getLength() {
        return length;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFavAble() {
        return favAble;
    }

    public String getAvailable() {
        return available;
    }
}
