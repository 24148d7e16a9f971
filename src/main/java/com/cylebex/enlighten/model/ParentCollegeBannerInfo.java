/*
 * Banner entry with an id, a title, an image URL and a link URL.
 */
package com.cylebex.enlighten.model;

public class ParentCollegeBannerInfo {

    public String id;
    public String title;
    public String imageUrl;
    public String url;
}
