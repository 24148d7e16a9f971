/*
 * Describes a themed list of items, each item carrying share text and a list of videos, as public
 * fields only. Of these types only ShareInfo and Video implement Serializable, so the outer object
 * and Item cannot be serialized with Java serialization.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmThemeInfo {
    public String symbol;
    public String tag;
    public String title;
    public String subtitle;
    public String cover;
    public String tabCover;
    /**
     * Not initialised here, so it stays null until assigned.
     */
    public List<Item> list;

    public static class Item {
        public String type;
        public String title;
        public String subtitle;
        public String cover;
        public String backgroundColor;
        public String _id;
        public String bgCover;
        public ShareInfo share;
        public List<Video> videos;

        /**
         * Starts videos as an empty list so that appending needs no null check; share stays null.
         */
        public Item() {
            videos = new ArrayList<>();
        }
    }

    public static class ShareInfo implements Serializable {
        public String shareTag;
        public String shareTitle;
        public String shareTopTitle;
        public String shareSubtitle;
        public String shareContent;
        public String shareBottomContent;
        public String shareBottomSubContent;
        public String shareBgCover;
        public String index;
        public String artist;
        public String qrcode;
    }

    public static  class Video implements Serializable {
        /**
         * Explicit, so compatible changes to the fields keep older serialized Video data readable.
         */
        private static final long serialVersionUID = -763544510650566854L;

        public String cover;
        public String duration;
        public String contentUrl;
        public String size;
        public String _id;
        public String name;
        public String url;
    }
}
