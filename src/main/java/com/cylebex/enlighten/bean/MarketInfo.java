/*
 * Bundles score and invite texts, a shop tag, a user flag, VIP wording and two URLs behind private
 * fields with plain accessors. The nested types use public fields instead, so reads mix both
 * styles, as in getScore().slogan. Every nested object is null until set, so chained reads need a
 * null check first.
 */
package com.cylebex.enlighten.bean;

public class MarketInfo {
    private Score score;
    private Invite invite;
    private UserData userData;
    private Shop shop;
    /**
     * Same Score type as score, held as a second independent instance.
     */
    private Score newScore;
    private String orderListUrl;
    private String messageCenterUrl;
    /**
     * Accessors follow the field name, getVipCopywriting and setVipCopywriting, not the type name.
     */
    private VipDescription vipCopywriting;

    public Invite getInvite() {
        return invite;
    }

    public String getMessageCenterUrl() {
        return messageCenterUrl;
    }

    public Score getNewScore() {
        return newScore;
    }

    public String getOrderListUrl() {
        return orderListUrl;
    }

    public Score getScore() {
        return score;
    }

    public Shop getShop() {
        return shop;
    }

    public UserData getUserData() {
        return userData;
    }

    public VipDescription getVipCopywriting() {
        return vipCopywriting;
    }

    public void setInvite(Invite invite) {
        this.invite = invite;
    }

    public void setMessageCenterUrl(String messageCenterUrl) {
        this.messageCenterUrl = messageCenterUrl;
    }

    public void setNewScore(Score newScore) {
        this.newScore = newScore;
    }

    public void setOrderListUrl(String orderListUrl) {
        this.orderListUrl = orderListUrl;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVipCopywriting(VipDescription vipCopywriting) {
        this.vipCopywriting = vipCopywriting;
    }

    public static class Invite {
        public String slogan;
        public String desc;
    }

    public static class Score {
        public String slogan;
        public String desc;
    }

    public static class Shop {
        public String tag;
    }

    /**
     * A primitive boolean, so an absent value reads false.
     */
    public static class UserData {
        public boolean closeScorePay;
    }

    public static class VipDescription {
        public String notVip;
        public String isVip;
    }
}
