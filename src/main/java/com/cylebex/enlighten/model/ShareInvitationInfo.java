package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Item, Extras and Second do not implement Serializable. Java serialization of this object
 * succeeds only while second, extra and items hold none of their instances.
 */
public class ShareInvitationInfo implements Serializable {
    public Second second;

    public Extras extra;

    public String baseColor;// 底色 String 16 进制

    public String frameDes;// 引导语 String

    public String boldDes;// 粗体字描述 String

    public String normalDes;// 常规字描述 String

    public String inviteQrCode;// 个性化二维码 url

    public String bottomShareTitle;// 引导分享文本 String

    public String bottomShareDes;

    public List<String> fileList;// 九宫格图片集合

    public String titleImg;// 标题栏图片 url

    public String learnDaysDesc;// 学习天数描述

    public String inviteMan;// 邀请人 nickname

    public List<Barrage> barrage;// 弹幕集合

    public List<Item> items;// 邀请模版 list

    /**
     * Carries the same per-template fields as the top level, with a single main image in file
     * instead of fileList.
     */
    public static class Item {
        public String baseColor;// 底色 String 16 进制

        public String frameDes;// 引导语 String

        public String boldDes;// 粗体字描述 String

        public String normalDes;// 常规字描述 String

        public String inviteQrCode;// 个性化二维码 url

        public String bottomShareTitle;// 引导分享文本 String

        public String bottomShareDes;

        public String file;// 主图图片 url

        public List<Barrage> barrage;// 弹幕集合
    }

    public static class Extras {

        public String title;// 标题

        public String topTitle;

        public String topDes;

        public String frameDes;// 引导语

        public String shareDay;// 学习天数

        public String bottomShareDes;

        public String bottomShareTitle;

        public String content;

        /**
         * Starts as an empty list rather than null.
         */
        public List<String> cover = new ArrayList<>();// 图片列表

        public String nameDetail;

        public String subDes;

        public String qrCodeDes;
    }

    public static class Second {
        public LessonMainInfo lessonInfo;// 单课详情结构

        public LessonShareInfo shareInfo;// 课程分享结构
    }
}
