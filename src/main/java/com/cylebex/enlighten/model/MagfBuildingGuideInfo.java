/*
 * Holds one theme of building-guide videos: an id, a theme name and a list of Videos, each
 * wrapping one Video whose playInfo may give several quality levels. All access goes through
 * getters and setters that store and return values unchanged, including list references. The outer
 * class is not Serializable, but Videos, Video and PlayInfo are, so a single Videos can be
 * serialized with its Video and PlayInfo list.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.List;

public class MagfBuildingGuideInfo {

    private String _id;
    private String theme;
    private List<Videos> videos;

    /**
     * Returns the stored list itself; it is null until setVideos is called.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }


    /**
     * Extends BaseTitleItemDecorationInfo, so it also carries whatever that class holds;
     * serializing it brings along its Video.
     */
    public static class Videos extends BaseTitleItemDecorationInfo implements Serializable {

        private String _id;
        private Video video;
        /**
         * An image address for the detail view, kept as a string with no check.
         */
        private String detailBackgroundImage;

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public Video getVideo() {
            return video;
        }

        public void setDetailBackgroundImage(String detailBackgroundImage) {
            this.detailBackgroundImage = detailBackgroundImage;
        }

        public String getDetailBackgroundImage() {
            return detailBackgroundImage;
        }


    }

    /**
     * Describes one video file: ids, names, types, the main address, checksum, cover, size,
     * duration, content fields, timestamps and a version number. Size, duration and both
     * timestamps are strings, so any number or date use needs parsing by the caller.
     */
    public static class Video implements Serializable {

        private String type;
        private String _id;
        private String namespace;
        private String name;
        private String videoType;
        private String vodId;
        private String md5;
        private String url;
        private String cover;
        private String size;
        private String duration;
        private String contentUrl;
        private String contentRaw;
        private String gmt_create;
        private String gmt_modified;
        /**
         * The only numeric field here, a double that reads 0.0 when unset.
         */
        private double __v;
        /**
         * When true, playInfo is expected to list the quality levels; the class itself does not
         * tie the two fields together.
         */
        private boolean isMultiBitrate;//是否有多档位分发资源
        /**
         * Null until set; getPlayInfo hands back this same list.
         */
        private List<PlayInfo> playInfo;//多档位分发资源信息集合

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_id() {
            return _id;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public String getNamespace() {
            return namespace;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVodId(String vodId) {
            this.vodId = vodId;
        }

        public String getVodId() {
            return vodId;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getMd5() {
            return md5;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentRaw(String contentRaw) {
            this.contentRaw = contentRaw;
        }

        public String getContentRaw() {
            return contentRaw;
        }

        /**
         * Stores the caller's list itself, so later changes to it show up here.
         */
        public void setPlayInfo(List<PlayInfo> playInfo) {
            this.playInfo = playInfo;
        }

        public List<PlayInfo> getPlayInfo() {
            return playInfo;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public void setGmt_modified(String gmt_modified) {
            this.gmt_modified = gmt_modified;
        }

        public String getGmt_modified() {
            return gmt_modified;
        }

        public void set__v(double __v) {
            this.__v = __v;
        }

        public double get__v() {
            return __v;
        }

        /**
         * Named with Is after set, following the field name rather than the usual setMultiBitrate
         * form.
         */
        public void setIsMultiBitrate(boolean isMultiBitrate) {
            this.isMultiBitrate = isMultiBitrate;
        }

        public boolean getIsMultiBitrate() {
            return isMultiBitrate;
        }
    }

    /**
     * One quality level of a video: its address, display name, size, duration and level code, all
     * strings.
     */
    public static class PlayInfo implements Serializable {
        private String url; //播放地址
        /**
         * A display name, while definition below holds the level code.
         */
        private String definitionName;//清晰度名称
        private String size;
        private String duration;//时长
        private String definition;//清晰度

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setDefinitionName(String definitionName) {
            this.definitionName = definitionName;
        }

        public String getDefinitionName() {
            return definitionName;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getDefinition() {
            return definition;
        }
    }
}
