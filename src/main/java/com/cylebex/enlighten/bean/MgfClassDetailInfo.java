/*
 * Holds the data for one class detail as private fields behind plain getters and setters, with no
 * logic, checks or defaults beyond Java's own. The top level carries display text, image and color
 * strings and share texts, plus a list of Videos entries. Each Videos entry wraps one Video, which
 * in turn lists PlayInfo entries. Lists and nested objects are stored and returned by reference,
 * so a change a caller makes through a getter's result shows up in this object.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class MgfClassDetailInfo {

    private String backgroundImage;
    private String contentUrl;
    private String cover;
    private String description;
    /**
     * Color values, here and in headImageColor, are kept as Strings, and nothing in this class
     * parses or checks their format.
     */
    private String dynamicColor;
    /**
     * Create and modify times are Strings, not dates, so any parsing happens wherever they are
     * read.
     */
    private String gmt_create;
    private String gmt_modified;
    private String headImage;
    private String headImageColor;
    /**
     * index and is_deleted are ints with no range check, and this class gives their values no
     * meaning.
     */
    private int index;
    private int is_deleted;
    private String punchContent;
    private String punchImage;
    private String qrCode;
    private String shareBookCountDesc;
    private String sharePunchBottomContent;
    private String sharePunchBottomSubContent;
    private String sharePunchSubtitle;
    private String sharePunchTag;
    private String sharePunchTitle;
    private String shareSlogan;
    private String title;
    /**
     * __v is an int here but a double in Video, so the same name has a different type in the two
     * classes.
     */
    private int __v;
    private String _id;
    /**
     * Both lists start null and stay null until set, so callers that iterate them need a null
     * check.
     */
    private List<String> abilities;
    private List<Videos> videos;

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<String> getAbilities() {
        return abilities;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here.
     */
    public void setAbilities(List<String> abilities) {
        this.abilities = abilities;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDynamicColor() {
        return dynamicColor;
    }

    public void setDynamicColor(String dynamicColor) {
        this.dynamicColor = dynamicColor;
    }

    /**
     * Accessor names copy the field names with their underscores, for example getGmt_create for
     * gmt_create and get_id for _id.
     */
    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadImageColor() {
        return headImageColor;
    }

    public void setHeadImageColor(String headImageColor) {
        this.headImageColor = headImageColor;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the raw int as stored, and nothing here turns it into a boolean.
     */
    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getPunchContent() {
        return punchContent;
    }

    public void setPunchContent(String punchContent) {
        this.punchContent = punchContent;
    }

    public String getPunchImage() {
        return punchImage;
    }

    public void setPunchImage(String punchImage) {
        this.punchImage = punchImage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShareBookCountDesc() {
        return shareBookCountDesc;
    }

    public void setShareBookCountDesc(String shareBookCountDesc) {
        this.shareBookCountDesc = shareBookCountDesc;
    }

    public String getSharePunchBottomContent() {
        return sharePunchBottomContent;
    }

    public void setSharePunchBottomContent(String sharePunchBottomContent) {
        this.sharePunchBottomContent = sharePunchBottomContent;
    }

    public String getSharePunchBottomSubContent() {
        return sharePunchBottomSubContent;
    }

    public void setSharePunchBottomSubContent(String sharePunchBottomSubContent) {
        this.sharePunchBottomSubContent = sharePunchBottomSubContent;
    }

    public String getSharePunchSubtitle() {
        return sharePunchSubtitle;
    }

    public void setSharePunchSubtitle(String sharePunchSubtitle) {
        this.sharePunchSubtitle = sharePunchSubtitle;
    }

    public String getSharePunchTag() {
        return sharePunchTag;
    }

    public void setSharePunchTag(String sharePunchTag) {
        this.sharePunchTag = sharePunchTag;
    }

    public String getSharePunchTitle() {
        return sharePunchTitle;
    }

    public void setSharePunchTitle(String sharePunchTitle) {
        this.sharePunchTitle = sharePunchTitle;
    }

    public String getShareSlogan() {
        return shareSlogan;
    }

    public void setShareSlogan(String shareSlogan) {
        this.shareSlogan = shareSlogan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Videos is an inner, non-static class, so each instance needs an enclosing
     * MgfClassDetailInfo, as in detail.new Videos(). A plain new Videos() does not work outside an
     * instance of the outer class.
     */
    public class Videos {

        private String description;
        private String image;
        private String tag;
        private String tagName;
        /**
         * Each Videos entry holds at most one Video, which stays null until setVideo is called.
         */
        private Video video;
        private String _id;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }


    /**
     * Unlike Videos, Video is static, so it can be created on its own with new
     * MgfClassDetailInfo.Video().
     */
    public static class Video {
        private String contentRaw;
        private String contentUrl;
        private String cover;
        /**
         * duration and size are Strings, so any arithmetic on them needs parsing first, and this
         * class does none.
         */
        private String duration;
        private String gmt_create;
        private String gmt_modified;
        /**
         * The getter for this flag is named getIsMultiBitrate, not isMultiBitrate, so tools that
         * read JavaBeans names see a property called isMultiBitrate.
         */
        private boolean isMultiBitrate;
        private String md5;
        private String name;
        private String namespace;
        private String type;
        private String videoType;
        private String vodId;
        private double __v;
        private String _id;
        private String size;
        private String url;
        /**
         * Starts null, and getPlayInfo returns the list itself, so callers share it with this
         * object.
         */
        private List<PlayInfo> playInfo;

        public String getContentRaw() {
            return contentRaw;
        }

        public void setContentRaw(String contentRaw) {
            this.contentRaw = contentRaw;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
        }

        public String getGmt_modified() {
            return gmt_modified;
        }

        public void setGmt_modified(String gmt_modified) {
            this.gmt_modified = gmt_modified;
        }

        public boolean getIsMultiBitrate() {
            return isMultiBitrate;
        }

        public void setIsMultiBitrate(boolean isMultiBitrate) {
            this.isMultiBitrate = isMultiBitrate;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getVodId() {
            return vodId;
        }

        public void setVodId(String vodId) {
            this.vodId = vodId;
        }

        /**
         * Returns the double form, so moving this __v to or from the int __v of the outer class
         * needs a conversion.
         */
        public double get__v() {
            return __v;
        }

        public void set__v(double __v) {
            this.__v = __v;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public List<PlayInfo> getPlayInfo() {
            return playInfo;
        }

        public void setPlayInfo(List<PlayInfo> playInfo) {
            this.playInfo = playInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * getVideos and setVideos belong to the outer class even though they come after the nested
     * types, and they store and return the list by reference.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }
}
