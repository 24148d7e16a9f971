/*
 * Holds an invite-parent page: the inviter, a list of shareable items and barrage entries. Each
 * Item carries its own display texts, cover, file, share link, share titles, QR code and slogan,
 * plus an int score. Only Item implements Serializable, so single items can be passed through Java
 * serialization while the outer object cannot. The inviteMan on the outer object and the one on
 * each Item are separate fields, and nothing here keeps them in step.
 */
package com.cylebex.enlighten.bean.invite;

import com.cylebex.enlighten.bean.Barrage;

import java.io.Serializable;
import java.util.List;

/**
 * Public fields with no accessors; items and barrage stay null until assigned.
 */
public class InviteParentBean {

    public String inviteMan;
    public List<Item> items;
    public List<Barrage> barrage;

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding,
     * removing or renaming a field changes it, and items serialized under the earlier shape then
     * fail to deserialize.
     */
    public static class Item implements Serializable{

        private String namespace;
        private String name;
        private String pid;
        private String cover;
        private String file;
        private String normalDes;
        private String boldDes;
        private String frameDes;
        private String inviteMan;
        /**
         * The only numeric field in Item; it starts at 0 when never set.
         */
        private int score;
        private String shareLink;
        private String wxTitle;
        private String wxSubtitle;
        private String bottomShareTitle;
        private String bottomShareDes;
        /**
         * Unlike InviteStickoBean items, these items carry a QR code string.
         */
        private String inviteQrCode;
        private String inviteSlogan;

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

        public String getInviteQrCode() {
            return inviteQrCode;
        }

        public String getInviteSlogan() {
            return inviteSlogan;
        }

        public String getName() {
            return name;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getNormalDes() {
            return normalDes;
        }

        public String getPid() {
            return pid;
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

        public void setInviteQrCode(String inviteQrCode) {
            this.inviteQrCode = inviteQrCode;
        }

        public void setInviteSlogan(String inviteSlogan) {
            this.inviteSlogan = inviteSlogan;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public void setNormalDes(String normalDes) {
            this.normalDes = normalDes;
        }

        public void setPid(String pid) {
            this.pid = pid;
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
