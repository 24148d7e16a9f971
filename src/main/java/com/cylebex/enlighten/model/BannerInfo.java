package com.cylebex.enlighten.model;

/**
 * Holds a banner image and the URL it links to.
 */
public class BannerInfo {
    public String img;
    public String url;
}
