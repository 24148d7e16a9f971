/*
 * One entry of the paged list held by GuessYouLikeInfo. It combines product data (prices kept as
 * strings, cover, jump link), layout hints (picture size, border colour, pin flag, priority),
 * buyer-show resources, a nested teacher comment and an optional gif preview. Comment is a static
 * nested class and can be created on its own. GifPreview is an inner class, so each instance
 * belongs to an enclosing GuessCommodity.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;

public class GuessCommodity {
    public String _id;
    public String showId;
    public String pcModuleTag;//产品标签
    public String pcModuleTagStr;//标签名称
    public String pcModule;
    public String type;
    public String url;               //活动跳转h5的链接
    public String cover;             //商品封面地址
    public String goodId;            //电商商品id
    public String title;             //商品主标题
    /**
     * Prices are strings, so any arithmetic on them must parse them first.
     */
    public String originPrice;       //原价
    public String cuttingPrice;      //砍价最后的标价
    public String description;       //描述
    public String tagAhead;          //标签1，文字显示上
    public String tagBelow;          //标签2，文字显示下
    public String bgImg;             //底图
    /**
     * Both default to 0 when absent, so an aspect ratio such as picHeight / picWidth must guard
     * against a zero width.
     */
    public int picHeight;           //图片高
    public int picWidth;            //图片宽
    public String goodType;
    public String showInvitationUrl; //小卡片分享链接
    public String nickName;          //资源的昵称
    public boolean hasVideo;
    public String showAlias;         //展示的别名
    public String avatar;
    public int age;
    /**
     * Reuses the resource type nested in BuyershowInfo.
     */
    public ArrayList<BuyershowInfo.Resource> resource;
    public String gmt_create;
    public String gmt_modified;
    public int is_deleted;
    public String brand;
    public String position;
    public String borderColor;
    public int pined;                //是否置顶
    public GifPreview gifPreview;    //gif信息
    public boolean isGifLoad;        // gif是否需要显示
    public long vote;
    public int priority;

    public String theme;
    public String tag;
    public Comment comment;

    /**
     * Static nested, so new Comment() needs no outer instance.
     */
    public static class Comment {
        public String content; //评论内容
        public String teacher; //点评老师
    }

    /**
     * Non-static inner class, so direct construction needs an outer instance, as in commodity.new
     * GifPreview().
     */
    public class GifPreview {
        public String url;
        public String type;
        public int gifWidth;
        public int gifHeight;
    }
}
