/*
 * Public-field record for one recommended commodity, with prices kept as strings and an optional
 * gif preview.
 */
package com.cylebex.enlighten.model;

public class GuessCommodity
{
    public String _id;
    public String avatar;
    public int is_deleted;
    public int priority;
    public int pined;
    public String type;
    public String goodType;
    public String url;
    public String title;
    public String cover;
    public String originPrice;
    public String cuttingPrice;
    public String gmt_create;
    public String gmt_modified;
    public String position;
    public String goodId;
    public GifPreview gifPreview;
    public String nickName;
    public String tagBelow;
    public boolean hasVideo;
    public String showId;
    public long vote;
    public String tagAhead;
    public String showAlias;
    /**
     * Defaults to false on each new instance.
     */
    public boolean isGifLoad = false;

    /**
     * Non-static inner class, so each GifPreview instance belongs to an enclosing GuessCommodity
     * and cannot be created without one.
     */
    public class GifPreview{
        public String type;
        public String url;
    }
}
