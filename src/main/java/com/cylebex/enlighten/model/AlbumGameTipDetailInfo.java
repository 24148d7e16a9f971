/*
 * Data holder for one game entry with its background colour, link, praise count and praise state.
 */
package com.cylebex.enlighten.model;

/**
 * Description:模型详细信息，包括点赞数量
 */

public class AlbumGameTipDetailInfo {
    public String _id;
    public String name;
    public String bkColour;
    public String gameUrl;
    public int praiseAmount;
    public int isPraise;
}
