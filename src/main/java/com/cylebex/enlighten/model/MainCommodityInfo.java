/*
 * Holds a main-screen commodity's name, image, link URL and float price.
 */
package com.cylebex.enlighten.model;

public class MainCommodityInfo {
    public String name;
    public String img;
    public String url;
    public float price;
}
