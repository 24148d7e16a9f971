/*
 * Collects values used when sharing: song names and number, images and tags, learning days, a code
 * url, totals, and a LessonShareInfo.
 */
package com.cylebex.enlighten.model;

/**
 * @description
 * 分享相关的信息
 */
public class ShareRelatedInfo {

    public String songName;
    public String zhName;
    public int songNo;

    public String songBg;
    public String musicTag;
    public String imgTagUrl;
    public String shareDay;// 学习天数
    public String qrcodeUrl; // 小程序码

    public int lessonTotal;
    public int cardTotal;

    public LessonShareInfo lessonShareInfo;

    public ShareRelatedInfo() { }

    /**
     * Overwrites only the six song fields. shareDay, qrcodeUrl, lessonTotal, cardTotal and
     * lessonShareInfo keep their old values.
     */
    public void refresh(String songName, String zhName, int songNo, String songBg, String musicTag,
                        String imgTagUrl) {
        this.songName = songName;
        this.zhName = zhName;
        this.songNo = songNo;
        this.songBg = songBg;
        this.musicTag = musicTag;
        this.imgTagUrl = imgTagUrl;
    }
}
