package com.cylebex.enlighten.model;

/**
 * Holds the image addresses for six content areas, a music recommendation, a slogan and a link,
 * each behind a plain getter and setter with no checks.
 */
public class HomeVipLessonInfo {

    private String storyBan;//故事背景图
    private String animeBan;//动画背景图
    private String baikeBan;//百科背景图
    private String gameBan;//游戏背景图
    private String musicBan;//音乐背景图
    private String toyBan;// 玩具图
    /**
     * Stays null until set; unlike the other fields it is an object with its own name, cover and
     * id.
     */
    private MusicRecommend musicRecom;
    private String slogan;//口号
    private String preLink;//跳转链接

    public String getToyBan() {
        return toyBan;
    }

    public void setToyBan(String toyBan) {
        this.toyBan = toyBan;
    }

    /**
     * Returns the stored MusicRecommend itself, so edits made through it change this object.
     */
    public MusicRecommend getMusicRecom() {
        return musicRecom;
    }

    public void setMusicRecom(MusicRecommend musicRecom) {
        this.musicRecom = musicRecom;
    }

    public String getMusicBan() {
        return musicBan;
    }

    public void setMusicBan(String musicBan) {
        this.musicBan = musicBan;
    }

    public String getGameBan() {
        return gameBan;
    }

    public void setGameBan(String gameBan) {
        this.gameBan = gameBan;
    }

    public String getBaikeBan() {
        return baikeBan;
    }

    public void setBaikeBan(String baikeBan) {
        this.baikeBan = baikeBan;
    }

    public String getAnimeBan() {
        return animeBan;
    }

    public void setAnimeBan(String animeBan) {
        this.animeBan = animeBan;
    }

    public String getStoryBan() {
        return storyBan;
    }

    public void setStoryBan(String storyBan) {
        this.storyBan = storyBan;
    }


    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Passes the stored link back unchanged; it is null when never set, so callers that open it
     * must check first.
     */
    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    /**
     * A small value record with public fields and no accessors, read and written directly.
     */
    public static class MusicRecommend {
        public String name;
        public String cover;
        public String _id;
    }
}
