/*
 * Data for the home page gallery. It holds a slogan, sections for games, a music recommendation,
 * toys, parenting radio and stories, VIP banners and two banner strings. Each section is a static
 * nested class with content items and, for parenting, games and toys, a shared Video list. The
 * class also defines pairs of text and background colour ints, one pair per category. Each pair is
 * parsed once by Color.parseColor during class initialisation, so loading the class needs
 * Android's Color implementation available.
 */
package com.cylebex.enlighten.bean;

import android.graphics.Color;

import com.cylebex.enlighten.model.HomeQuickEntryInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeGalleryInfo {

    /**
     * parseColor turns "#RRGGBB" into an ARGB int with full alpha; for example "#5677FC" becomes
     * 0xFF5677FC. Each txt colour is paired with a paler bg colour of the same category.
     */
    public static final int txtTansuo = Color.parseColor("#5677FC");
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
     * The radio field is typed as ParentingGalleryInfo.
     */
    public ParentingGalleryInfo radio;
    public StoryGalleryInfo story;
    public List<HomeQuickEntryInfo.Banner> vipBanner;
    public String musicBan;
    public String animeBan;

    public static class ParentingGalleryInfo {
        /**
         * Declared as an ArrayList rather than a List.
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
     * Shared video card type used by the parenting, game and toy sections.
     */
    public static class Video {
        public String smallGif;
        public String bigCover;
        public String title;
        public String albumId;
        public String smallCover;
        public long viewCount;
        public String _id;
    }

    public static class StoryContentInfo {
        public String cover;
        public String name;
    }

    public static class GameContentInfo {
        public String _id;
        public String cover;
        public String name;
        public long viewCount;
        /**
         * Here age is an int, while ToyContentInfo stores age as a String next to an ageColor
         * string.
         */
        public int age;
        public List<String> label;
        public String des;
    }

    public static class ToyContentInfo {
        public String cover;
        public String age;
        public long viewCount;
        public String des;
        public String ageColor;
        public String _id;
        /**
         * tag and tagColor are separate lists and nothing here keeps their sizes equal, so reading
         * a colour by a tag's index needs a bounds check.
         */
        public List<String> tag;
        public String title;
        public List<String> tagColor;
    }

    public static class MusicRecom {
        public String cover;
        public String name;
    }
}
