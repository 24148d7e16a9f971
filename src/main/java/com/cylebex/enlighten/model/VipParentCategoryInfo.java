/*
 * Models VIP parent category data: a VIP flag, a link string, a list of Categories and a list of
 * Video entries. Each Categories groups AlbumDetails entries, each AlbumDetails may point to one
 * Radio, and Video entries hold VideoItem lists. Video and VideoItem expose public fields, while
 * Radio, Categories and AlbumDetails keep private fields behind accessors that store and return
 * values, lists included, without copying.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class VipParentCategoryInfo {
    private boolean       isVip;
    private String        preLink;
    /**
     * Read and written through getDetail and setDetail; there is no getCategories accessor.
     */
    private List<Categories> categories;
    private List<Video> videoDetail;

    /**
     * Element of a Video's items list, with public fields only.
     */
    public static class VideoItem {
        public String _id;
        public String title;
        public int vipLevel;
        public String albumId;
        public String cover;
    }

    /**
     * Also the element type of VipGameCategoryInfo's video list, so changing its fields affects
     * both models.
     */
    public static class Video {
        public String _id;
        public String name;
        public String background;
        public String bkColor;
        public String img;
        public int vipLevel;
        public String type;
        /**
         * An int rather than a boolean, so any check on it compares numbers.
         */
        public int isVideo;
        public List<VideoItem> items;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public List<Categories> getDetail() {
        return categories;
    }

    public void setDetail(List<Categories> detail) {
        this.categories = detail;
    }

    public List<Video> getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(List<Video> videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Entry attached to an AlbumDetails; it keeps radioUrl and url as two separate fields, set and
     * read independently, and stores playCount as a float.
     */
    public static class Radio {
        private String _id;
        private String name;
        private String duration;
        private String md5;
        private String radioUrl;
        private String cover;
        private String url;
        private float playCount;
        private String age;
        private int vipLevel;

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getMd5() {
            return md5;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setPlayCount(float playCount) {
            this.playCount = playCount;
        }

        public float getPlayCount() {
            return playCount;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }

    /**
     * Declared without static, unlike the other nested types, so each instance needs an enclosing
     * VipParentCategoryInfo: outside code must write outer.new Categories(), and every instance
     * holds a reference to its outer object.
     */
    public class Categories {

        private String        _id;
        private String        name;
        private String        type;
        /**
         * An int flag rather than a boolean.
         */
        private int           isShowAge;
        private String        imageUrl;
        private int vipLevel;

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        private List<AlbumDetails> albumDetails;

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setIsShowAge(int isShowAge) {
            this.isShowAge = isShowAge;
        }

        public int getIsShowAge() {
            return isShowAge;
        }

        public void setAlbumDetails(List<AlbumDetails> albumDetails) {
            this.albumDetails = albumDetails;
        }

        public List<AlbumDetails> getAlbumDetails() {
            return albumDetails;
        }
    }

    /**
     * Static nested class for one album entry with an optional Radio; a different class from
     * VipParentingDetailInfo.AlbumDetails despite the shared name.
     */
    public static class AlbumDetails {
        private String _id;
        private String name;
        private String type;
        private int isView;
        private String viewTime;
        private String img;
        private Radio   radio;
        private int vipLevel;
        private String circleImg;

        public void set_id(String Id) {
            this._id = Id;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String ItemName) {
            this.name = ItemName;
        }

        public String getName() {
            return name;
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

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        /**
         * Returns the int isView widened to a double, so a stored 1 comes back as 1.0.
         */
        public double getIsView() {
            return isView;
        }

        public void setRadio(Radio radio) {
            this.radio = radio;
        }

        public Radio getRadio() {
            return radio;
        }

        public String getCircleImg() {
            return circleImg;
        }

        public void setCircleImg(String circleImg) {
            this.circleImg = circleImg;
        }
    }
}
