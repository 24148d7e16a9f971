/*
 * Describes a set of themes, each carrying share text and one video, along with an unlock flag, an
 * order URL and an index value. The class and all of its nested classes implement Serializable, so
 * the whole tree, including the ArrayList, can be written with default Java serialization.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassicalThemeModel implements Serializable {
    public int todayThemeIndex;
    public String orderUrl;
    public boolean unlocked;
    /**
     * Initialised to an empty ArrayList, so callers can add to it without a null check unless it
     * is replaced.
     */
    public List<ClassicalThemeInfo> list = new ArrayList<>();

    public static class ClassicalThemeInfo implements Serializable {

        public String cover;
        public String tabCover;
        public String symbol;
        public String type;
        public String moduleName;
        public String subtitle;
        public String title;
        public String _id;
        public String unlockDate;
        public int index;
        public boolean isCheck;

        /**
         * Both nested types implement Serializable; a non-null field whose type did not would make
         * serializing the enclosing theme throw NotSerializableException.
         */
        public ShareInfo share;
        public VideoInfo video;


        public static class ShareInfo implements Serializable {
            public String date;
            public String shareTag;
            public String shareTitle;
            public String qrcode;
            public String shareTopTitle;
            public String shareSubtitle;
        }

        public static class VideoInfo implements Serializable {
            public String duration;
            public String contentUrl;
            public String size;
            public String _id;
            public String cover;
            public String type;
            public String url;
            public String md5;
        }
    }
}
