/*
 * Holds a music collection page: header fields, a VIP flag and a list of Album tracks. Album can
 * only be built with a name. That name is also the single field its equals and hashCode use, so
 * tracks with the same name count as one in sets and map keys, whatever their other fields hold.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class VipMusicDetailInfo {
    private String name;
    private int count;
    private String subTitle;
    private String bkColor;
    private String preLink;
    private boolean isVip;
    private String cover;
    /**
     * getAlbum returns this list as stored, so edits to that list change this object's contents.
     */
    private List<Album> album;

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBkColor(String bkColor) {
        this.bkColor = bkColor;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getCount() {
        return count;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBkColor() {
        return bkColor;
    }

    public String getPreLink() {
        return preLink;
    }

    public boolean isVip() {
        return isVip;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public static class Album {
        private String name;
        private String _id;
        private String coverSqur;
        private String url;
        private String lyricUrl;
        private String cover;
        /**
         * Lock state is held as a boolean, as the album detail (shared with bean.gallery.AlbumItem) answers it.
         */
        private boolean isLock;
        /**
         * A double, so a level of 2 reads back as 2.0.
         */
        private double vipLevel;
        /**
         * Only reachable through isFavorite and setFavorite. It is left out of equals, so toggling
         * it does not change an album's identity in a collection.
         */
        private boolean isFavorite;

        /**
         * The only constructor, with no no-argument form, so every Album starts with the given
         * name, which may be null.
         */
        public Album(String name) {
            this.name = name;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setVipLevel(double vipLevel) {
            this.vipLevel = vipLevel;
        }

        /**
         * The name drives equals and hashCode. Renaming an album that is already stored in a
         * HashSet or used as a HashMap key leaves it under its old hash, so remove it, rename it,
         * then add it back.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setCoverSqur(String coverSqur) {
            this.coverSqur = coverSqur;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLyricUrl(String lyricUrl) {
            this.lyricUrl = lyricUrl;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIsLock(boolean isLock) {
            this.isLock = isLock;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public String get_id() {
            return _id;
        }

        public double getVipLevel() {
            return vipLevel;
        }

        public String getName() {
            return name;
        }

        public String getCoverSqur() {
            return coverSqur;
        }

        public String getUrl() {
            return url;
        }

        public String getLyricUrl() {
            return lyricUrl;
        }

        public String getCover() {
            return cover;
        }

        public boolean getIsLock() {
            return isLock;
        }

        /**
         * 使用名称作为唯一标识
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            Album album = (Album) obj;

            // Two albums with null names are equal. For example, Album("Song") with _id "1" equals
            // Album("Song") with _id "2".
            return name != null ? name.equals(album.name) : album.name == null;
        }

        @Override
        public int hashCode() {
            return name != null ? name.hashCode() : 0;
        }
    }
}
