/*
 * Home screen gallery model: a slogan, section blocks for games, toys, radio and stories, a music
 * recommendation, banners and link strings, with each section holding its own content list and,
 * for some, a video list. Shared color constants pair a text color with a background color per
 * category and are parsed from hex strings once, when the class is initialized.
 */
package com.cylebex.enlighten.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class HomeGalleryInfo {
    // Text and background colors per category
    public static final int txtTansuo = Color.parseColor("#5677FC");
    /**
     * Each txt value has a bg partner with the same suffix; Color.parseColor turns "#RRGGBB" into
     * an opaque ARGB int, and all of these run during static initialization, which needs the
     * Android Color class.
     */
    public static final int bgTansuo = Color.parseColor("#E7E9FD");
    public static final int txtYinyue = Color.parseColor("#CDDC39");
    public static final int bgYinyue = Color.parseColor("#F0F4C3");
    public static final int txtYishu = Color.parseColor("#E91E63");
    public static final int bgYishu = Color.parseColor("#FCE4EC");
    public static final int txtXxl = Color.parseColor("#3F51B5");
    public static final int bgXxl = Color.parseColor("#E8EAF6");
    public static final int txtXizao = Color.parseColor("#00BCD4");
    public static final int bgXizao = Color.parseColor("#E0F7FA");
    public static final int txtHuanniaobu = Color.parseColor("#FF9800");
    public static final int bgHuanniaobu = Color.parseColor("#FFF3E0");
    public static final int txtZhiti = Color.parseColor("#9C27B0");
    public static final int bgZhiti = Color.parseColor("#F3E5F5");
    public static final int txtChujue = Color.parseColor("#E84E40");
    public static final int bgChujue = Color.parseColor("#FDE0DC");
    public static final int txtChengche = Color.parseColor("#009688");
    public static final int bgChengche = Color.parseColor("#E0F2F1");
    public static final int txtHuwai = Color.parseColor("#8D6E63");
    public static final int bgHuwai = Color.parseColor("#F6EBE5");
    public static final int txtGanguan = Color.parseColor("#FBC02D");
    public static final int bgGanguan = Color.parseColor("#FFF9C4");
    public static final int txtQiulei = Color.parseColor("#8BC34A");
    public static final int bgQiulei = Color.parseColor("#DCEDC8");
    public static final int txtShouzhi = Color.parseColor("#0A7E07");
    public static final int bgShouzhi = Color.parseColor("#EDFBED");
    public static final int txtXishui = Color.parseColor("#07AAF4");
    public static final int bgXishui = Color.parseColor("#E1F5FE");

    public String slogan;
    public GameGalleryInfo game;
    public MusicRecom musicRecom;
    public String preLink;
    public ToyGalleryInfo toy;
    /**
     * The radio section is typed as ParentingGalleryInfo.
     */
    public ParentingGalleryInfo radio;
    public StoryGalleryInfo story;

    /**
     * Reuses the Banner type from HomeQuickEntryInfo.
     */
    public List<HomeQuickEntryInfo.Banner> vipBanner;

    public String musicBan;
    public String animeBan;

    public static class ParentingGalleryInfo {
        /**
         * Declared as ArrayList while the other sections use List, so a value assigned here must
         * be an ArrayList.
         */
        public ArrayList<VipParentingDetailInfo.RadioDetails> contents;
        public List<Video> videos;
    }

    public static class StoryGalleryInfo {
        public List<StoryContentInfo> contents;
    }

    public static class GameGalleryInfo {
        public List<GameContentInfo> contents;
        public List<Video> videos;
    }

    public static class ToyGalleryInfo {
        public List<ToyContentInfo> contents;
        public List<Video> videos;
    }

    /**
     * Shared by the game, toy and radio sections; view counts are long, and the vip level is an
     * int.
     */
    public static class Video {
        public String smallGif;
        public String cover;
        public String title;
        public String bigCover;
        public String albumId;
        public String smallCover;
        public int vipLevel;
        public long viewCount;
        public String url;
        public String _id;
    }


    /**
     * Story entry: link, cover, id, name, type string and vip level.
     */
    public static class StoryContentInfo {
        public String url;
        public String cover;
        public String _id;
        public String name;
        public String type;
        public int vipLevel;
    }



    /**
     * age is an int here but a String in ToyContentInfo, so the two content types cannot share age
     * handling directly.
     */
    public static class GameContentInfo {
        public String _id;
        public String cover;
        public String name;
        public String skillLabel;
        public long viewCount;
        public int vipLevel;
        public int age;
        public List<String> label;
        public String des;
    }

    /**
     * Besides cover, it carries big and small cover variants, a small gif, and colors as strings
     * in ageColor and tagColor.
     */
    public static class ToyContentInfo {
        public String bigCover;
        public String cover;
        public String age;
        public long viewCount;
        public String smallGif;
        public String des;
        public String ageColor;
        public String _id;
        public String smallCover;
        public List<String> tag;
        public String title;
        public List<String> tagColor;
    }

    public static class MusicRecom {
        public String _id;
        public String cover;
        public String name;
    }


}
