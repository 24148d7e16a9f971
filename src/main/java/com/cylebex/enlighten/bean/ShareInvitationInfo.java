/*
 * Holds share-card content for several share types: a single listen card, an album as a list of
 * items, a direct share with no copy in extra, listening-duration data, and a second card in
 * second. Fields that a share type does not use stay null; only Extras.cover starts as a non-null
 * empty list. The nested classes are Serializable like the outer class, so the whole tree can go
 * through Java serialization.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareInvitationInfo implements Serializable{
    //听读卡分享
    public List<String> fileList;

    //声明图片
    public String titleImg;
    //听读卡分享文案
    public List<String> copywriting;

    //新舍分享的底色
    public String baseColor;

    //听读卡小标题
    public String boldDes;

    //听读卡内容文字
    public String normalDes;
    //听读卡的分享文字
    public String frameDes;
    //邀请码
    public String inviteQrCode;

    //底部引导文案
    public String bottomShareDes;

    //底部分享文案
    public String bottomShareTitle;

    //月卡分享
    public String learnDaysDesc;
    //邀请人的名字
    public String inviteMan;

    //分享的内容的封面图
    public List<Barrage> barrage;

    //专辑分享的数组，就算是一个也是用数组进行包装
    public List<Item> items;
    //无文案（直接分享）
    public Extras extra;

    //M转C 听读时长分享
    public MyListenDataBean mrcDurationShare;
    //是否有停更，如果有停更的话，包括第二项分享的内容
    public  Second second;

    //停更的第二项内容，直接提供 服务 id  的字段，二维码到小程序
    public static class Second implements Serializable {
        /**
         * These field types are declared elsewhere. If either holds a non-null value whose class
         * is not Serializable, serializing the outer object throws NotSerializableException.
         */
        public LessonMainInfo lessonInfo;
        public LessonShareInfo shareInfo;

    }


    //外部的分享内容是专辑，单个的分享的是听读卡内容。领积分在代码里面另写一个处理方法
    //此类处理的是专辑分享
    public static class Item implements Serializable {
        //听读卡分享的问题为file
        public String file;

        //听读卡/专辑分享中的文字的颜色
        public String baseColor;
        //底色下面，背景图上面描述的一句话
        public String boldDes;

        //底部文字描述
        public String normalDes;

        public String frameDes;

        public String inviteQrCode;

        public String bottomShareDes;

        public String bottomShareTitle;

        /**
         * Item repeats the top-level card fields, so each album entry carries its own text, QR
         * code and barrage list.
         */
        public List<Barrage> barrage;
    }

    //此类处理的是直接分享，无文案和封面的分享
    public static class Extras implements Serializable {
        //分享的内容的封面图片
        public List<String> cover = new ArrayList<>();
        /**
         * title, subDes and shareDay have no initializer and stay null until set, unlike cover.
         */
        public String title;
        public String subDes;
        public String shareDay;
        //课程主题
        public String content;

        //如果是M转C将这里的主动提供字段
        public String topTitle;
        public String topDes;
        public String nameDetail;
        public String frameDes;
        public String bottomShareDes;
        public String bottomShareTitle;
        public String qrCodeDes;
    }

}
