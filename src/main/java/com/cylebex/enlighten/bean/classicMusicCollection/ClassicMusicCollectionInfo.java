/*
 * Plain data with accessors only. The outer type has only getters, while the track types also have
 * setters, so a WrapperList can be filled field by field and still be used wherever a List track
 * is expected.
 */
package com.cylebex.enlighten.bean.classicMusicCollection;

import com.cylebex.enlighten.bean.BaseTitleItemDecorationInfo;

/**
 * A classic-music collection: total counts the tracks of all themes; list holds one group per
 * theme. The nested List is one track; WrapperList is a track flattened out of its theme group.
 */
public class ClassicMusicCollectionInfo {
    private int total;
    /**
     * The type is written as java.util.List because inside this class the simple name List means
     * the nested track class.
     */
    private java.util.List<com.cylebex.enlighten.bean.classicMusicCollection.List> list;

    public int getTotal() {
        return total;
    }

    public java.util.List<com.cylebex.enlighten.bean.classicMusicCollection.List> getList() {
        return list;
    }

    /**
     * Extends BaseTitleItemDecorationInfo, so every track, including every WrapperList, is also
     * usable where that type is expected.
     */
    public static class List extends BaseTitleItemDecorationInfo {
        private String _id;
        private String title;
        private String subtitle;
        private String cover;
        /**
         * duration and size are kept as strings; any parsing into numbers is left to callers.
         */
        private String duration;
        private String md5;
        private String size;
        private String url;
        private String backgroundColor;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }

    /**
     * Adds only themeName, so a WrapperList goes wherever a List track is expected while still
     * naming its theme.
     */
    public static class WrapperList extends List {
        private String themeName;

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }
}
