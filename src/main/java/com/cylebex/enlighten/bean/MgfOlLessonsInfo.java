/*
 * Holds one video's data in public fields with no logic, and is_deleted is a String here while
 * other beans keep it as an int.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class MgfOlLessonsInfo {

    public String contentRaw;
    public String contentUrl;
    public String cover;
    public String duration;
    public boolean isMultiBitrate;
    public String md5;
    public String name;
    public String namespace;
    public String size;
    public String type;
    public String videoType;
    public String vodId;
    public String is_deleted;
    public int __v;
    public String _id;
    public List<PlayInfo> playInfo;
    public String url;
}
