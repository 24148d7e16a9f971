/*
 * Game detail record holding id, name, skill label, link, cover and praise data.
 */
package com.cylebex.enlighten.bean;

public class GameDetailInfo {
    public String _id;
    public String name;
    public String skillLabel;
    public String url;
    public String cover;
    /**
     * Stored as an int rather than a boolean.
     */
    public int isPraise;
    public long totalPraise;
}
