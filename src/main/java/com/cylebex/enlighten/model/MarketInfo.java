/*
 * Holds score, invite, shop and user settings plus a message-centre address, each behind a plain
 * getter and setter. The three nested classes hold public fields; every field starts null or
 * false.
 */
package com.cylebex.enlighten.model;

public class MarketInfo {
    private Score score;
    private Invite invite;
    /**
     * Uses the same Score type as score, so both carry a slogan and a description.
     */
    private Score newScore;
    private Shop shop;

    private String messageCenterUrl;
    private UserData userData;

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public Invite getInvite() {
        return invite;
    }

    public void setInvite(Invite invite) {
        this.invite = invite;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getMessageCenterUrl() {
        return messageCenterUrl;
    }

    public void setMessageCenterUrl(String messageCenterUrl) {
        this.messageCenterUrl = messageCenterUrl;
    }

    public Score getNewScore() {
        return newScore;
    }

    public void setNewScore(Score newScore) {
        this.newScore = newScore;
    }

    public static class Score {
        public String slogan;
        public String desc;
    }

    public static class Invite {
        public String slogan;
        public String desc;
    }

    public static class Shop {
        public String tag;
    }

    public static class UserData {
        /**
         * Defaults to false when unset.
         */
        public boolean closeScorePay;
    }
}
