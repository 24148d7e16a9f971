/*
 * Holds the data for a listen-card share poster: song and book names, images, a QR code and
 * participant totals.
 */
package com.cylebex.enlighten.bean;

public class ShareRelatedInfo {

    public String songName; // 听读卡片儿歌片段名

    public String zhName; // 听读卡绘本名称

    public int songNo; // 听读卡绘本序号

    public String songBg; // 听读卡背景图

    public String musicTag;// 听读卡中文名

    public String imgTagUrl;// 听读卡中文名图片

    public String qrcodeUrl; // 听读卡二维码

    public int lessonTotal; // 听读课程总人数

    public int cardTotal; // 听读卡总人数

    public String shareDay; // 听读卡邀请文案

    public LessonShareInfo lessonShareInfo;

    /**
     * Replaces only the six song fields. qrcodeUrl, lessonTotal, cardTotal, shareDay and
     * lessonShareInfo keep whatever they held before the call.
     */
    public void refresh(String songName, String zhName, int songNo, String songBg, String musicTag, String imgTagUrl) {
        this.songName = songName;
        this.zhName = zhName;
        this.songNo = songNo;
        this.songBg = songBg;
        this.musicTag = musicTag;
        this.imgTagUrl = imgTagUrl;
    }

}
