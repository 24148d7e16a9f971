/*
 * Holds the data for parent invitations: a list of invitation items, an inviter string and a list
 * of Barrage entries. The outer class uses public fields without accessors, while each Item keeps
 * its values private behind getter and setter pairs. Item implements Serializable, so a single
 * item can travel through Java serialization, for example as an Intent extra, but the outer bean
 * does not. Nothing here checks values: any String or list may stay null, and score is 0 until
 * set.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.model.Barrage;

import java.io.Serializable;
import java.util.List;

public class InviteParentBean {

    /**
     * May be null or empty; there is no default list, so readers must check before iterating.
     */
    public List<Item> items;
    /**
     * Independent of each Item's own inviteMan field; nothing here keeps the two in step.
     */
    public String inviteMan;
    /**
     * Not part of any Item, so serializing an Item on its own leaves the barrage list behind.
     */
    public List<Barrage> barrage;

    /**
     * Static nested class, so an Item can be created and serialized without an outer bean
     * instance.
     */
    public static class Item implements Serializable {
        private String pid;
        private String wxTitle;
        private String wxSubtitle;
        private String shareLink;
        private String inviteSlogan;
        private String namespace;
        private String name;
        private String cover;
        /**
         * Primitive int, so a missing value reads as 0 rather than null; the setter accepts any
         * int, including negatives.
         */
        private int score;
        private String inviteMan;
        private String boldDes;
        private String normalDes;
        private String frameDes;
        private String bottomShareTitle;
        private String bottomShareDes;
        private String file;
        /**
         * Held as a plain String; no format is checked when it is set.
         */
        private String inviteQrCode;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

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

        public String getInviteSlogan() {
            return inviteSlogan;
        }

        public void setInviteSlogan(String inviteSlogan) {
            this.inviteSlogan = inviteSlogan;
        }

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getInviteQrCode() {
            return inviteQrCode;
        }

        public void setInviteQrCode(String inviteQrCode) {
            this.inviteQrCode = inviteQrCode;
        }
    }
}
