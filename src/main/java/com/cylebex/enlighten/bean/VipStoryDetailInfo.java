/*
 * Holds a paid story listing: header fields (name, subtitle, cover, and a background colour kept
 * as a string) plus a count, a membership flag, a link and a list of Album entries. Album entries
 * are identified by _id alone; favorite, lock and vipLevel state play no part in equality or
 * hashing. Every field is reached through a plain getter and setter, and no call order is
 * required.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class VipStoryDetailInfo {

    private int count;
    private boolean isVip;
    private String preLink;
    private String subTitle;
    private String name;
    private String cover;
    private String bkColor;
    private List<Album> album;

    public List<Album> getAlbum() {
        return album;
    }

    public int getCount() {
        return count;
    }

    public String getPreLink() {
        return preLink;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getBkColor() {
        return bkColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBkColor(String bkColor) {
        this.bkColor = bkColor;
    }


    /**
     * Story album entry; the only constructor takes an id, so every instance starts with _id set
     * and all other fields at their defaults.
     */
    public static class Album {

        private String cover;
        private String name;
        private String url;
        private String contentUrl;
        private String _id;
        private boolean isFavorite;
        /**
         * Stored as a double, unlike the int vipLevel in the parenting entries.
         */
        private double vipLevel;
        private boolean isLock;//是否锁住

        public Album(String _id) {
            this._id = _id;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public double getVipLevel() {
            return vipLevel;
        }

        public String get_id() {
            return _id;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVipLevel(double vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Uses the same rule as RadioDetails: exact class match, then _id comparison, with two
         * null ids counting as equal. Because of this, list contains and remove find an entry by
         * id even if its favorite or lock state has changed.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Album album = (Album) o;

            return _id != null ? _id.equals(album._id) : album._id == null;
        }

        /**
         * Kept consistent with equals by hashing only _id; a null _id gives 0.
         */
        @Override
        public int hashCode() {
            return _id != null ? _id.hashCode() : 0;
        }

        public boolean isLock() {
            return isLock;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }
    }
}
