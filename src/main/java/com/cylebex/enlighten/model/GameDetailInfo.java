/*
 * Holds one game's details, with a long praise total and an int praise marker.
 */
package com.cylebex.enlighten.model;

public class GameDetailInfo {
    public String _id;
    public String cover;
    public String name;
    public String skillLabel;
    public long totalPraise;
    public String url;
    public int isPraise;
}
