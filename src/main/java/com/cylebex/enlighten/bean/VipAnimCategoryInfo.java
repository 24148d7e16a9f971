/*
 * Models a category page as a three-level tree. The top object carries two link strings, a VIP
 * flag and a list of Albums; each Albums holds display fields, a vipLevel and a list of Items;
 * each Items may point to a DynamicCover that gives a type and a url. Every class stores and
 * returns values exactly as given, lists included, so callers share the same list object and their
 * edits show through. No equals or hashCode is defined, so instances compare by identity.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class VipAnimCategoryInfo {
    private String preLink;
    private String unlockPreLink;
    private List<Albums> albums;
    /**
     * Read through isVip and written through setVip, so bean-style introspection sees the property
     * as vip rather than isVip.
     */
    private boolean isVip;

    /**
     * Static nested, so it can be created without an enclosing VipAnimCategoryInfo.
     */
    public static class DynamicCover {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class Items {
        private String cover;
        private String pretitle;
        private String title;
        /**
         * A primitive int, so an unset level reads as 0 and cannot be told apart from a real level
         * 0.
         */
        private int vipLevel;
        private String _id;
        /**
         * Stays null when no dynamic cover was set; getDynamicCover returns it without
         * substituting a default.
         */
        private DynamicCover dynamicCover;

        public String getCover() {
            return cover;
        }

        public DynamicCover getDynamicCover() {
            return dynamicCover;
        }

        public String getPretitle() {
            return pretitle;
        }

        public String getTitle() {
            return title;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String get_id() {
            return _id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDynamicCover(DynamicCover dynamicCover) {
            this.dynamicCover = dynamicCover;
        }

        public void setPretitle(String pretitle) {
            this.pretitle = pretitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    public static class Albums {
        /**
         * Stays null if never set, and getItems returns it as stored, so callers must check for
         * null before iterating.
         */
        private List<Items> items;
        private String name;
        private int vipLevel;
        private String type;
        private String background;
        private String img;
        private String _id;
        /**
         * Defaults to false when never set.
         */
        private boolean needPlayGif;

        public String getBackground() {
            return background;
        }

        public String getImg() {
            return img;
        }

        public List<Items> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String get_id() {
            return _id;
        }

        public boolean isNeedPlayGif() {
            return needPlayGif;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedPlayGif(boolean needPlayGif) {
            this.needPlayGif = needPlayGif;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public String getPreLink() {
        return preLink;
    }

    public String getUnlockPreLink() {
        return unlockPreLink;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setUnlockPreLink(String unlockPreLink) {
        this.unlockPreLink = unlockPreLink;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
