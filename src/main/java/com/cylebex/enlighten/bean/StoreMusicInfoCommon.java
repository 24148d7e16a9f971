package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;

/**
 * Definition of musics record stored in local DB.
 */

public class StoreMusicInfoCommon implements Serializable {
    /**
     * Fixed so stored serialized records stay readable; changing it makes deserializing existing
     * data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 64958783681629131L;

    // Id
    public String _id;
    // Title
    public String name;
    // StoreMusicInfoCommon url
    public String url;
    // Whether the item is locked for this user
    public boolean isLock;
    // Cover url
    public String cover;
    // Local cache path
    public String musicPath;
    // Content url
    public String contentUrl;
    // Definition of User vip privilege
    public double vipLevel;

    public String albumId;

    public boolean isFavorite;

    /**
     * Copies identity, title, links, album and favorite state only. musicUrl goes to url and
     * loadUrl to contentUrl; musicPath stays null and vipLevel 0.0.
     */
    public StoreMusicInfoCommon(GlobalMusicInfo musicInfo) {
        _id        = musicInfo.key;
        cover      = musicInfo.cover;
        name       = musicInfo.mainTitle;
        url        = musicInfo.musicUrl;
        contentUrl = musicInfo.loadUrl;
        albumId    = musicInfo.albumId;
        isFavorite = musicInfo.isFavorite;
    }

    public StoreMusicInfoCommon(String id) {
        _id = id;
    }

    /**
     * Full-record constructor. isFavorite is not among the arguments, so it stays false.
     */
    public StoreMusicInfoCommon(Long id, String _id, String name, String url, String cover,
                                String musicPath, String contentUrl, double vipLevel, String albumId) {
        this._id        = _id;
        this.name       = name;
        this.url        = url;
        this.cover      = cover;
        this.musicPath  = musicPath;
        this.contentUrl = contentUrl;
        this.vipLevel   = vipLevel;
        this.albumId    = albumId;
    }

    public StoreMusicInfoCommon() {

    }

    /**
     * Identity is _id alone: records with the same _id are equal whatever their other fields, and
     * two null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StoreMusicInfoCommon that = (StoreMusicInfoCommon) o;

        return _id != null ? _id.equals(that._id) : that._id == null;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: hash from _id only, 0 when _id is null.
        int result = _id != null ? _id.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Leaves out vipLevel, albumId and isFavorite.
        return "StoreMusicInfo{" +
                ", _id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", musicPath='" + musicPath + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                '}';
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public double getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(double vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
