/*
 * Flat, logic-free record for one lesson media item, with its variants in playInfo beside the
 * isMultiBitrate flag; here is_deleted and duration are Strings.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class MgfOlLessonsInfo {

    public String _id;
    public String type;
    public String size;
    public String duration;
    public String is_deleted;
    public String namespace;
    public String md5;
    public String cover;
    public String name;
    public String url;
    public String contentUrl;
    public boolean isMultiBitrate;
    public String contentRaw;
    public String videoType;
    public String vodId;
    public int __v;
    public List<PlayInfo> playInfo;
}
