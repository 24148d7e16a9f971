/*
 * Holds a main-screen banner's image, link URL and title.
 */
package com.cylebex.enlighten.model;

public class MainBannerInfo {
    public String img;
    public String url;
    public String title;
}
