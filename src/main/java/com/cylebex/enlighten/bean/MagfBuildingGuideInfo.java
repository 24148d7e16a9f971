/*
 * Models a building-guide theme holding a list of video entries, each wrapping one video with its
 * play sources. All data sits in private fields reached through plain getters and setters with no
 * checks, and list getters return the stored list itself. Only the nested Video and PlayInfo
 * declare Serializable, so a Video can go through Java serialization together with its PlayInfo
 * entries, while the outer guide and its Videos entries do not declare it themselves.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.List;

public class MagfBuildingGuideInfo {

    private String theme;
    /**
     * Identifier of the guide itself; Videos and Video each keep their own separate _id.
     */
    private String _id;
    /**
     * Null until set; there is no empty default, so code iterating it must check for null.
     */
    private List<Videos> videos;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns the stored list, not a copy; adding or removing through it changes this guide.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * One list entry pairing a detail background image with a single Video; the rest of its state
     * comes from the superclass.
     */
    public static class Videos extends BaseTitleItemDecorationInfo{

        private String detailBackgroundImage;
        private Video video;
        private String _id;

        public String getDetailBackgroundImage() {
            return detailBackgroundImage;
        }

        public void setDetailBackgroundImage(String detailBackgroundImage) {
            this.detailBackgroundImage = detailBackgroundImage;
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
     * Video metadata and sources; it has no serialVersionUID, so the runtime computes one from the
     * class shape and changing fields can make earlier serialized Videos unreadable.
     */
    public static class Video implements Serializable{

        private String gmt_create;
        private String url;
        private String gmt_modified;
        private String _id;
        private String type;
        private String md5;
        /**
         * size and duration are Strings, so any arithmetic or comparison on them needs parsing
         * first; the same holds in PlayInfo.
         */
        private String size;
        private String duration;
        private String cover;
        private String name;
        private String namespace;
        /**
         * Its accessors are getIsMultiBitrate and setIsMultiBitrate rather than isMultiBitrate and
         * setMultiBitrate.
         */
        private boolean isMultiBitrate;
        private String contentUrl;
        private String contentRaw;
        /**
         * __v is a double, reading 0.0 when unset.
         */
        private double __v;
        private String vodId;
        private String videoType;
        /**
         * Holds PlayInfo entries, each with its own definition, URL, size and duration; null until
         * set.
         */
        private List<PlayInfo> playInfo;

        public String getGmt_create() {
            return gmt_create;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGmt_modified() {
            return gmt_modified;
        }

        public void setGmt_modified(String gmt_modified) {
            this.gmt_modified = gmt_modified;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public boolean getIsMultiBitrate() {
            return isMultiBitrate;
        }

        public void setIsMultiBitrate(boolean isMultiBitrate) {
            this.isMultiBitrate = isMultiBitrate;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentRaw() {
            return contentRaw;
        }

        public void setContentRaw(String contentRaw) {
            this.contentRaw = contentRaw;
        }

        public double get__v() {
            return __v;
        }

        public void set__v(double __v) {
            this.__v = __v;
        }

        public String getVodId() {
            return vodId;
        }

        public void setVodId(String vodId) {
            this.vodId = vodId;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        /**
         * Returns the stored list itself, so edits through it change this Video.
         */
        public List<PlayInfo> getPlayInfo() {
            return playInfo;
        }

        public void setPlayInfo(List<PlayInfo> playInfo) {
            this.playInfo = playInfo;
        }

    }

    /**
     * One playable source of a Video, also Serializable so that a Video holding these in playInfo
     * can be serialized.
     */
    public static class PlayInfo implements Serializable{

        /**
         * definition and definitionName are two separate strings set independently; nothing here
         * keeps them in step.
         */
        private String definition;
        private String duration;
        private String size;
        private String url;
        private String definitionName;

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDefinitionName() {
            return definitionName;
        }

        public void setDefinitionName(String definitionName) {
            this.definitionName = definitionName;
        }

    }
}
