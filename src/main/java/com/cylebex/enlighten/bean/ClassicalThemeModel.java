/*
 * Models a list of classical themes with an unlocked flag, an order URL and an index for today's
 * theme; each theme carries its own video and share data. The outer class and all of its nested
 * types implement Serializable, so the whole tree, including the list, can be serialized together.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassicalThemeModel implements Serializable{
    public boolean unlocked;
    public String orderUrl;
    /**
     * todayThemeIndex is a plain int; nothing in this class ties it to the size of list.
     */
    public int todayThemeIndex;
    /**
     * Starts as an empty ArrayList, which is itself Serializable.
     */
    public List<ClassicalThemeInfo> list = new ArrayList<>();

    public static class ClassicalThemeInfo implements Serializable{
        public String symbol;
        public String cover;
        public int index;
        public boolean isCheck;
        public String title;
        public String subtitle;
        public String type;
        public String moduleName;
        public String unlockDate;
        public String _id;
        public String tabCover;
        public VideoInfo video;
        public ShareInfo share;

        public static class VideoInfo implements Serializable{
            public String contentUrl;
            public String size;
            public String type;
            public String duration;
            public String cover;
            public String md5;
            public String _id;
            public String url;
        }
        public static class ShareInfo implements Serializable{
            public String qrcode;
            public String date;
            public String shareTag;
            public String shareTopTitle;
            public String shareTitle;
            public String shareSubtitle;
        }
    }


}
