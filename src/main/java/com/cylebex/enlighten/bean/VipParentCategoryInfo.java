/*
 * Holds a parent-facing category page in two parts. The first is a list of Categories, each with
 * AlbumDetails that may each carry one Radio track; the second is a separate list of Video groups,
 * each with VideoItem entries. The categories list is read and written through getDetail and
 * setDetail, whose names differ from the field. Categories is an inner class while the other
 * nested types are static, so only Categories needs an enclosing instance.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class VipParentCategoryInfo {
    /**
     * Its only accessors are getDetail and setDetail, so bean-style introspection sees this
     * property as detail, not categories.
     */
    private List<Categories> categories;
    private String preLink;
    private boolean isVip;
    /**
     * Kept apart from categories; nothing in this class links a Video group to a category.
     */
    private List<Video> videoDetail;

    /**
     * Not static, so each instance holds a reference to an enclosing VipParentCategoryInfo and
     * must be created as outer.new Categories().
     */
    public class Categories {
        private List<AlbumDetails> albumDetails;
        private String imageUrl;
        private int vipLevel;
        /**
         * An int, not a boolean, despite the is prefix; the getter and setter pass the number
         * through unchanged.
         */
        private int isShowAge;
        private String type;
        private String _id;
        private String name;

        public List<AlbumDetails> getAlbumDetails() {
            return albumDetails;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getIsShowAge() {
            return isShowAge;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public void setAlbumDetails(List<AlbumDetails> albumDetails) {
            this.albumDetails = albumDetails;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setIsShowAge(int isShowAge) {
            this.isShowAge = isShowAge;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Radio {
        private String age;
        private String md5;
        private String name;
        private int vipLevel;
        /**
         * A float holds whole numbers exactly only up to 16,777,216. Above that, counts round; for
         * example, 16,777,217 is stored as 16,777,216.
         */
        private float playCount;
        private String url;
        private String duration;
        private String cover;
        private String _id;
        private String radioUrl;

        public String getAge() {
            return age;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public float getPlayCount() {
            return playCount;
        }

        public String getUrl() {
            return url;
        }

        public String getDuration() {
            return duration;
        }

        public String getCover() {
            return cover;
        }

        public String get_id() {
            return _id;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setPlayCount(float playCount) {
            this.playCount = playCount;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }
    }

    public static class AlbumDetails {
        private int vipLevel;
        private String type;
        private int isView;
        private String viewTime;
        private String img;
        private String _id;
        private String name;
        private String circleImg;
        /**
         * One Radio per album detail, or null if none was set.
         */
        private Radio radio;

        public int getVipLevel() {
            return vipLevel;
        }

        public String getType() {
            return type;
        }

        /**
         * The field is an int but this getter widens it to a double, so a stored 1 reads back as
         * 1.0, while setIsView still takes an int.
         */
        public double getIsView() {
            return isView;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getImg() {
            return img;
        }

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getCircleImg() {
            return circleImg;
        }

        public Radio getRadio() {
            return radio;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCircleImg(String circleImg) {
            this.circleImg = circleImg;
        }

        public void setRadio(Radio radio) {
            this.radio = radio;
        }
    }

    /**
     * Exposes public fields only, so reads and writes go straight to the fields with no accessors
     * to hook into.
     */
    public static class Video {
        public int vipLevel;
        public String type;
        public String img;
        public String background;
        public String bkColor;
        public String name;
        /**
         * An int flag rather than a boolean.
         */
        public int isVideo;
        /**
         * Stays null if never assigned, so callers must check before iterating.
         */
        public List<VideoItem> items;
        public String _id;
    }

    public static class VideoItem {
        /**
         * Held as a plain String; nothing in this class resolves it to an album object.
         */
        public String albumId;
        public String cover;
        public String title;
        public int vipLevel;
        public String _id;
    }

    /**
     * Returns the categories list itself, so callers who edit it change this object.
     */
    public List<Categories> getDetail() {
        return categories;
    }

    public List<Video> getVideoDetail() {
        return videoDetail;
    }

    public String getPreLink() {
        return preLink;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Replaces the categories field with the given list without copying it, so later changes to
     * that list show up here.
     */
    public void setDetail(List<Categories> categories) {
        this.categories = categories;
    }

    public void setVideoDetail(List<Video> videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
