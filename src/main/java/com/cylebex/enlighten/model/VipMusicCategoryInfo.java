/*
 * A plain data holder. The outer class holds the vip flag, the pre-sale link, a Recom and a list
 * of Categories. A Recom holds a list of Album songs, and each Categories entry holds a list of
 * Albums. Every shown class has only getters except Albums, which also has setters. Getters return
 * the stored lists as they are, without copies or null checks.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.BaseTitleItemDecorationInfo;

import java.util.List;

/**
 * The music hall's album list (written from its caller activity/vip/VipMusicGalleryActivity): the
 * account's membership, the pre-sale link, the recommended album with its songs and the categories
 * with their albums.
 */
public class VipMusicCategoryInfo {
    /**
     * A primitive, so it is false when never set; its getter is isVip().
     */
    private boolean isVip;
    private String preLink;
    private Recom recom;
    /**
     * May be null; getCategories returns it without a null check.
     */
    private List<Categories> categories;

    public boolean isVip() {
        return isVip;
    }

    public String getPreLink() {
        return preLink;
    }

    public Recom getRecom() {
        return recom;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public static class Recom {
        /**
         * The field keeps its leading underscore, so its getter is get_id.
         */
        private String _id;
        private String name;
        private List<Album> album;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public List<Album> getAlbum() {
            return album;
        }
    }

    /** A song of the recommended album. */
    public static class Album {
        private String _id;
        private String name;
        private String url;
        /**
         * The name is used as it stands; getCoverSqur returns it unchanged.
         */
        private String coverSqur;
        private String lyricUrl;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int vipLevel;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverSqur() {
            return coverSqur;
        }

        public String getLyricUrl() {
            return lyricUrl;
        }

        public int getVipLevel() {
            return vipLevel;
        }
    }

    public static class Categories {
        private String name;
        private List<Albums> albums;

        public String getName() {
            return name;
        }

        public List<Albums> getAlbums() {
            return albums;
        }
    }

    /** An album cell of a category; titleName is its category's name. */
    public static class Albums extends BaseTitleItemDecorationInfo {
        /**
         * Unlike the same-named fields of Album, these fields have setters, so an Albums can be
         * filled or changed after it is built.
         */
        private String _id;
        private String img;
        private String name;
        private String type;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int vipLevel;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
