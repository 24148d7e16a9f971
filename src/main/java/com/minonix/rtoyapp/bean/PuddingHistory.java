/*
 * Mutable serializable record of one play-history entry, with a plain getter and setter for every
 * field. It keeps a long entry id, a resource source name and id, album id and image, another int
 * id, a name, a time and two lengths as strings, and two boolean flags. The availability value is
 * stored exactly as received, and only isAvailable interprets it. Because every setter just
 * assigns, no field is checked or normalized here.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * One entry of the toy's play history.
 */
public class PuddingHistory implements Serializable {
    private long id;
    /**
     * Kept under this spelling, which the accessors isFavoride and setFavoride mirror. Renaming it
     * changes the accessor names and the serialized field name.
     */
    private boolean favoride;
    private String resDb;
    private int resId;
    private int albumId;
    private int fid;
    private String name;
    private String time;
    /**
     * Kept under this spelling, like its accessors. It is a string, like length, and nothing here
     * compares the two.
     */
    private String curerntLength;
    private String length;
    private String albumImage;
    /**
     * Raw string form of availability, which getAvailable returns unchanged. Use isAvailable for
     * the yes/no answer.
     */
    private String available;
    private boolean favAble;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isFavoride() {
        return favoride;
    }

    public void setFavoride(boolean favoride) {
        this.favoride = favoride;
    }

    public String getResDb() {
        return resDb;
    }

    public void setResDb(String resDb) {
        this.resDb = resDb;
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

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurerntLength() {
        return curerntLength;
    }

    public void setCurerntLength(String curerntLength) {
        this.curerntLength = curerntLength;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * The cloud marks an entry that can still be played with "1" (or "true").
     */
    public boolean isAvailable() {
        // The literals are the receivers, so a null field gives false without throwing. For
        // example "1" and "TRUE" give true, while "0", "yes" and null give false.
        return "1".equals(available) || "true".equalsIgnoreCase(available);
    }

    public boolean isFavAble() {
        return favAble;
    }

    public void setFavAble(boolean favAble) {
        this.favAble = favAble;
    }
}
