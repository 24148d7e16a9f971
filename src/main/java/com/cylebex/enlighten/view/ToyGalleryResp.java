/*
 * Plain data holders for a gallery response: a list of album tabs, a link string and a VIP flag.
 * Each Tab carries ToyLesson items in commonContents and a Buyershow in showData. A Buyershow
 * lists BuyerShowDetail entries, each with an optional Good and GifPreview. The classes have no
 * logic, so every field is public and set directly by whatever fills it.
 */
package com.cylebex.enlighten.view;

import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;

import java.util.List;

public class ToyGalleryResp {

    public List<Tab> albums;
    public String preLink;
    public boolean isVip;

    public static class Tag{
        public String tag;
        public String color;
    }

    public static class ToyLesson{
        public String _id;
        public String title;
        public String des;
        public String cover;
        public long viewCount;
        public int vipLevel;
        public int isTop;
        public List<String> tag;
        public List<String> tagColor;
        public String age;
        public String ageColor;
    }

    public static class Buyershow{
        /**
         * count is stored separately and is not derived from the size of show in this code.
         */
        public int count;
        public List<BuyerShowDetail> show;
    }

    public static class Tab{
        public String _id;
        public String img;
        public String bkColor;
        public String name;
        public int isAll;
        public int vipLevel;
        public String showCategory;
        public List<ToyLesson> commonContents;
        public Buyershow showData;
        public String subTitle;
        /**
         * Reuses the nested Video type from MagfBuildingGuideInfo instead of defining one here.
         */
        public MagfBuildingGuideInfo.Video introduceVideo;
    }

    public static class GifPreview{
        public String type;
        public String url;
    }

    public static class BuyerShowDetail{
        public boolean online;
        public String _id;
        public String showId;
        public String goodId;
        public String title;
        public String cover;
        public String contentUrl;
        public String avatar;
        public String nickName;
        public String showAlias;
        public GifPreview gifPreview;
        public String tagAhead;
        public String tagBelow;
        public String theme;
        public boolean hasVideo;
        public String type;
        public String goodType;
        public Good good;
        public String buttonText;
        public String vote;
    }

    public static class Good{
        public String _id;
        public String goodsName;
        public String goodsPic;
        public String url;
        public int originalPrice;
        public int price;
    }

}
