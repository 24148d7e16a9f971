/*
 * Banner record holding id, title, imageUrl and url as public strings.
 */
package com.cylebex.enlighten.bean;

public class ParentCollegeBannerInfo {

    public String id;
    public String title;
    public String imageUrl;
    public String url;
}
