/*
 * Holds an invite page built around products: the inviter, a list of items and barrage entries.
 * Each Item carries a product name, pid, cover, file, display texts, share link and titles,
 * slogan, an int score, and an optional Bitmap. Only Item implements Serializable. The list field
 * is named barrages here but barrage in InviteParentBean, so code reading both must use the
 * matching name.
 */
package com.cylebex.enlighten.bean.invite;

import android.graphics.Bitmap;

import com.cylebex.enlighten.bean.Barrage;

import java.io.Serializable;
import java.util.List;

public class InviteStickoBean {

    /**
     * Public fields with no accessors; items and barrages stay null until assigned.
     */
    public String inviteMan;
    public List<Item> items;
    public List<Barrage> barrages;

    /**
     * Serializable item; like the parent-page item it declares no serialVersionUID, so its field
     * layout fixes the serialized form.
     */
    public static class Item implements Serializable {

        private String productName;
        private String pid;
        private String cover;
        private String file;
        private String normalDes;
        private String boldDes;
        private String frameDes;
        private String inviteMan;
        private int score;
        private String shareLink;
        private String wxTitle;
        private String wxSubtitle;
        private String bottomShareTitle;
        private String bottomShareDes;
        private String inviteSlogan;

        /**
         * Bitmap does not implement Serializable, so Java serialization of an Item needs this
         * field to be null. Its value is held in memory only and set through setBitmap.
         */
        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getBoldDes() {
            return boldDes;
        }

        public String getBottomShareDes() {
            return bottomShareDes;
        }

        public String getBottomShareTitle() {
            return bottomShareTitle;
        }

        public String getCover() {
            return cover;
        }

        public String getFile() {
            return file;
        }

        public String getFrameDes() {
            return frameDes;
        }

        public String getInviteMan() {
            return inviteMan;
        }

        public String getInviteSlogan() {
            return inviteSlogan;
        }

        public String getNormalDes() {
            return normalDes;
        }

        public String getPid() {
            return pid;
        }

        public String getProductName() {
            return productName;
        }

        public int getScore() {
            return score;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getWxSubtitle() {
            return wxSubtitle;
        }

        public String getWxTitle() {
            return wxTitle;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setBoldDes(String boldDes) {
            this.boldDes = boldDes;
        }

        public void setBottomShareDes(String bottomShareDes) {
            this.bottomShareDes = bottomShareDes;
        }

        public void setBottomShareTitle(String bottomShareTitle) {
            this.bottomShareTitle = bottomShareTitle;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setFrameDes(String frameDes) {
            this.frameDes = frameDes;
        }

        public void setInviteMan(String inviteMan) {
            this.inviteMan = inviteMan;
        }

        public void setInviteSlogan(String inviteSlogan) {
            this.inviteSlogan = inviteSlogan;
        }

        public void setNormalDes(String normalDes) {
            this.normalDes = normalDes;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public void setWxSubtitle(String wxSubtitle) {
            this.wxSubtitle = wxSubtitle;
        }

        public void setWxTitle(String wxTitle) {
            this.wxTitle = wxTitle;
        }
    }
}
