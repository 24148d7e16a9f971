/*
 * Holds the story hall's album list with getters only: the membership flag, a link string and the
 * albums, each album holding its own list of Item entries. None of the shown code sets any field,
 * so every value comes from whatever fills the object.
 */
package com.cylebex.enlighten.model;

import java.util.List;

/**
 * The story hall's album list (written from its caller activity/vip/VipStoryGalleryActivity): the
 * account's membership, the pre-sale link and the albums, each with its cover and episodes.
 */
public class VipStoryCategoryInfo {
    private boolean isVip;
    private String preLink;
    /**
     * Each Albums entry nests its own Item list, so this is a two-level tree of albums and
     * episodes.
     */
    private List<Albums> albums;

    public boolean isVip() {
        return isVip;
    }

    public String getPreLink() {
        return preLink;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public static class Albums {
        private String _id;
        private String name;
        private String background;
        /**
         * An album has a vipLevel, and each of its items has its own vipLevel too.
         */
        private int vipLevel;
        private List<Item> items;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getBackground() {
            return background;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * Item is nested in the outer class, not in Albums, though Albums.items holds it.
     */
    public static class Item {
        private String _id;
        private String name;
        private String cover;
        private int vipLevel;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getVipLevel() {
            return vipLevel;
        }
    }
}
