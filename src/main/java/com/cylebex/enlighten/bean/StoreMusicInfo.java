/*
 * Holds a track's server fields beside a local id. A bare StoreMusicInfo(_id) equals any full
 * record with that _id, so it can find one in a list or set.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

/**
 * A story track kept in the local database. Identity is the server's _id alone.
 */
public class StoreMusicInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null, and it takes no part in equals.
     */
    private Long id;
    public String _id;
    public String name;
    public String url;
    public String cover;
    public String musicPath;
    public String contentUrl;
    public double vipLevel;
    public String albumId;

    public StoreMusicInfo(String _id) {
        this._id = _id;
    }

    public StoreMusicInfo(Long id, String _id, String name, String url, String cover,
                          String musicPath, String contentUrl, double vipLevel, String albumId) {
        this.id = id;
        this._id = _id;
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.musicPath = musicPath;
        this.contentUrl = contentUrl;
        this.vipLevel = vipLevel;
        this.albumId = albumId;
    }

    public StoreMusicInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // StoreMusicInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoreMusicInfo that = (StoreMusicInfo) o;
        return _id != null ? _id.equals(that._id) : that._id == null;
    }

    @Override
    public int hashCode() {
        // Returning 0 for a null _id keeps hashCode consistent with equals, which treats two null
        // ids as equal.
        return _id != null ? _id.hashCode() : 0;
    }
}
