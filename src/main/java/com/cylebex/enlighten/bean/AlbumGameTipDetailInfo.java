package com.cylebex.enlighten.bean;

public class AlbumGameTipDetailInfo {
    /**
     * _id : 5ce07e94677f2bf6b8942fc6
     * name : 婴儿宝贝宝宝
     * bkColour :
     * isPraise : 0
     * praiseAmount : 1
     */
    public String _id;
    public String name;
    public String bkColour;
    public String gameUrl;
    /**
     * isPraise is numeric, not boolean; the sample shows 0.
     */
    public int isPraise;
    public int praiseAmount;
}
