/*
 * Holds share-invitation data: an inviter string, a list of Item entries and a list of Barrage
 * entries, all as public fields with no checks. Each Item carries the text, link, score, cover and
 * image data for one shareable entry through plain getters and setters. No setter validates its
 * input and no field gets a default, so any String may be null and score starts at 0.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import android.graphics.Bitmap;

import com.cylebex.enlighten.model.Barrage;

import java.io.Serializable;
import java.util.List;

public class InviteStickoBean {

    /**
     * Serializable lets an Item be put into an Intent extra or a Bundle with putSerializable.
     */
    public static class Item implements Serializable{

        private String productName;
        private String inviteSlogan;
        private String shareLink;
        private String wxTitle;
        private String wxSubtitle;
        /**
         * score is a primitive int, so a missing value reads as 0, never null.
         */
        private int score;
        private String cover;
        private String inviteMan;
        private String boldDes;
        private String normalDes;
        /**
         * boldDes, normalDes and frameDes are separate strings; nothing here combines or formats
         * them.
         */
        private String frameDes;
        private String bottomShareTitle;
        private String bottomShareDes;
        private String pid;
        /**
         * file and cover are both plain strings; no code here checks or resolves either one.
         */
        private String file;
        /**
         * The bitmap is an in-memory image stored next to the cover and file strings; nothing in
         * this class loads it from either of them.
         */
        private Bitmap bitmap;

        public String getWxTitle() {
            return wxTitle;
        }

        public void setWxTitle(String wxTitle) {
            this.wxTitle = wxTitle;
        }

        public String getWxSubtitle() {
            return wxSubtitle;
        }

        public void setWxSubtitle(String wxSubtitle) {
            this.wxSubtitle = wxSubtitle;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public String getProductName() {
            return productName;
        }

        public String getInviteSlogan() {
            return inviteSlogan;
        }

        public void setInviteSlogan(String inviteSlogan) {
            this.inviteSlogan = inviteSlogan;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getInviteMan() {
            return inviteMan;
        }

        public void setInviteMan(String inviteMan) {
            this.inviteMan = inviteMan;
        }

        public String getBoldDes() {
            return boldDes;
        }

        public void setBoldDes(String boldDes) {
            this.boldDes = boldDes;
        }

        public String getNormalDes() {
            return normalDes;
        }

        public void setNormalDes(String normalDes) {
            this.normalDes = normalDes;
        }

        public String getFrameDes() {
            return frameDes;
        }

        public void setFrameDes(String frameDes) {
            this.frameDes = frameDes;
        }


        public String getBottomShareTitle() {
            return bottomShareTitle;
        }

        public void setBottomShareTitle(String bottomShareTitle) {
            this.bottomShareTitle = bottomShareTitle;
        }

        public String getBottomShareDes() {
            return bottomShareDes;
        }

        public void setBottomShareDes(String bottomShareDes) {
            this.bottomShareDes = bottomShareDes;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * The outer fields are public and mutable and have no initial value, so inviteMan, items and
     * barrages are null until something assigns them.
     */
    public String    inviteMan;

    /**
     * items may be null or empty, so callers must check both before indexing.
     */
    public List<Item> items;

    /**
     * barrages is independent of items; a response may carry barrages with no items, or the
     * reverse.
     */
    public List<Barrage> barrages;
}
