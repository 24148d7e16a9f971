/*
 * Serializable record of a video and its playInfo variants; with no serialVersionUID declared,
 * Java derives one from the class shape, so changing fields alters it.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.List;

public class MultiBitrateVideoInfo implements Serializable {

    public String _id;
    public String type;
    public String size;
    public String duration;
    public String namespace;
    public String md5;
    public String cover;
    public String title;
    public String url;
    public boolean isMultiBitrate;
    public String selectionTitle;
    public List<PlayInfo> playInfo;
}
