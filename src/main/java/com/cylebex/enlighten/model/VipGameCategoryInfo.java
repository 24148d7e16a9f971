/*
 * Holds a VIP game category: a VIP flag, a link string, a list of Game entries, a list of GameTips
 * entries and a video list typed with VipParentCategoryInfo.Video. All state sits in private
 * fields behind getters and setters that store and return the list references as they are, so a
 * caller that edits a returned list edits this object's content.
 */
package com.cylebex.enlighten.model;

import java.util.List;

/**
 * Definition of vip game category.
 */

public class VipGameCategoryInfo {
    /**
     * Read through isVip() and written through setVip, not through a getIsVip/setIsVip pair.
     */
    private boolean           isVip;
    private String            preLink;
    private List<Game>        game;
    private List<GameTips>    gameTips;
    /**
     * Reuses the nested Video type from VipParentCategoryInfo, so changes to that class change
     * this list's element shape too.
     */
    private List<VipParentCategoryInfo.Video> videoDetail;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public List<Game> getGame() {
        return game;
    }

    public void setGame(List<Game> game) {
        this.game = game;
    }

    public List<GameTips> getGameTips() {
        return gameTips;
    }

    public void setGameTips(List<GameTips> gameTips) {
        this.gameTips = gameTips;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public List<VipParentCategoryInfo.Video> getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(List<VipParentCategoryInfo.Video> videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Game and GameTips carry the same four fields, but Game stores vipLevel as an int while
     * GameTips stores it as a double, so the two do not share accessor signatures.
     */
    public static class Game {
        private String _id;
        private String name;
        private String img;
        private int vipLevel;

        public void setName(String ItemName) {
            this.name = ItemName;
        }

        public String getName() {
            return name;
        }

        public void set_id(String Id) {
            this._id = Id;
        }

        public String get_id() {
            return _id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getVipLevel() {
            return vipLevel;
        }
    }

    public static class GameTips {
        private String _id;
        private String img;
        private double vipLevel;
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void set_id(String Id) {
            this._id = Id;
        }

        public String get_id() {
            return _id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setVipLevel(double vipLevel) {
            this.vipLevel = vipLevel;
        }

        public double getVipLevel() {
            return vipLevel;
        }
    }
}
