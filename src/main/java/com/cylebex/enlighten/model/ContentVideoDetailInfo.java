/*
 * Describes one content video, with its tags, goods details and praise counts, and nests a
 * CommonMedia whose playInfo list holds the playable variants. No list or nested object is
 * initialised here, so each may be null until filled.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class ContentVideoDetailInfo {

    public String _id;
    public String namespace;
    public String title;
    public String cover;
    public String des;
    public String age;
    public String ageColor;
    public String goodsUrl;
    public String goodsImage;
    public String goodsDes;
    public List<String> tagColor;
    public List<String> tag;
    public int vipLevel;
    public int totalPraise;
    /**
     * An int rather than a boolean; any meaning assigned to particular values lies outside this
     * class.
     */
    public int isPraise;
    public CommonMedia commonMedia;

    public static class CommonMedia {

        public String name;
        public String namespace;
        public String _id;
        public String cover;
        public String md5;
        public String type;
        public String duration;
        public String size;
        public String videoType;
        public boolean isMultiBitrate;
        public String vodId;
        /**
         * Left uninitialised, so readers must allow for null as well as an empty list.
         */
        public List<PlayInfo> playInfo;

    }
}
