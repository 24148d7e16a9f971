/*
 * Mutable video record with names, two video fields, content, local paths, lesson and theme data
 * and a day number, reachable both as public fields and through getters and setters. Equality and
 * hashing rest on six of those fields only, so records that differ only in id, paths, cover, day,
 * theme or tag still count as the same. It is Serializable with a fixed serialVersionUID and
 * extends BaseTitleItemDecorationInfo, whose state takes no part in equals.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class VideoInfo extends BaseTitleItemDecorationInfo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after the class changes; a different value
     * makes older serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 6796508255272285641L;
    public String name;
    public String zhName;
    /**
     * The only private field here, so other code reaches it just through getId and setId; as a
     * boxed Long it may be null, unlike the int day.
     */
    private Long id;
    public String video264;
    public String video265;
    public String content;
    public String filePath;
    public String lessonId;
    public String videoCover;
    public String coverPath;
    public String url;
    public int day;
    public String themeName;
    public String tag;

    /**
     * Compares name, zhName, video264, video265, content and url null-safely, two nulls counting
     * as equal; records with ids 1 and 2 but the same six values are equal. The getClass test, not
     * instanceof, means a subclass instance never equals a plain VideoInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoInfo videoInfo = (VideoInfo) o;

        if (name != null ? !name.equals(videoInfo.name) : videoInfo.name != null)
            return false;
        if (zhName != null ? !zhName.equals(videoInfo.zhName) : videoInfo.zhName != null)
            return false;
        if (video264 != null ? !video264.equals(videoInfo.video264) : videoInfo.video264 != null)
            return false;
        if (video265 != null ? !video265.equals(videoInfo.video265) : videoInfo.video265 != null)
            return false;
        if (content != null ? !content.equals(videoInfo.content) : videoInfo.content != null)
            return false;

        return url != null ? url.equals(videoInfo.url) : videoInfo.url == null;
    }

    /**
     * Uses exactly the six fields equals compares, multiplying by 31 and adding each hash or 0 for
     * null: with only url "a" set the result is 97, with only content "a" it is 31 * 97 = 3007.
     * Changing one of these public fields after storing the record in a HashSet or as a HashMap
     * key leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (zhName != null ? zhName.hashCode() : 0);
        result = 31 * result + (video264 != null ? video264.hashCode() : 0);
        result = 31 * result + (video265 != null ? video265.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    /**
     * Stores all fourteen values unchecked; most are adjacent Strings, so swapping two arguments
     * still compiles and puts values in the wrong fields.
     */
    public VideoInfo(Long id, String name, String zhName, String video264, String video265, String content,
                     String filePath, String lessonId, String videoCover, String coverPath, String url, int day,
                     String themeName, String tag) {
        this.id         = id;
        this.name       = name;
        this.zhName     = zhName;
        this.video264   = video264;
        this.video265   = video265;
        this.content    = content;
        this.filePath   = filePath;
        this.lessonId   = lessonId;
        this.videoCover = videoCover;
        this.coverPath  = coverPath;
        this.url        = url;
        this.day        = day;
        this.themeName  = themeName;
        this.tag        = tag;
    }

    /**
     * Leaves every reference field null and day at 0.
     */
    public VideoInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo264() {
        return video264;
    }

    public void setVideo264(String video264) {
        this.video264 = video264;
    }

    public String getVideo265() {
        return video265;
    }

    public void setVideo265(String video265) {
        this.video265 = video265;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
