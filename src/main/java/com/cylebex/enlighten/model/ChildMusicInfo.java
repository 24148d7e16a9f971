/*
 * Holds one audio track's remote URLs, local file paths, checksum, duration and play flag, and
 * implements Serializable so an instance can be written out whole. Identity rests on musicName
 * alone: equals and hashCode read only that field, so two records with different ids, URLs or
 * paths but the same name count as equal in hash-based collections and in list lookups. Instances
 * come from four constructors (name only, every field, a GlobalMusicInfo, or none), and the public
 * fields can also be reached through getter/setter pairs.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;

public class ChildMusicInfo extends BaseTitleItemDecorationInfo implements Serializable {

    /**
     * Pinned so that previously serialized instances still deserialize after compatible changes to
     * the class; changing this value makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4234369631265690317L;

    /**
     * The only private field and a boxed Long, so it stays null until setId or the full
     * constructor assigns it.
     */
    private Long id;
    /**
     * 音频id
     **/
    public String lessonId;
    /**
     * 音频名称（中文）
     **/
    public String zhName;
    public String tag;
    /**
     * 音乐名称
     **/
    public String musicName;
    /**
     * 音乐封面
     **/
    public String musicCover;
    /**
     * 音乐歌词
     **/
    public String musicLyricUrl;
    /**
     * 音乐url
     **/
    public String musicUrl;
    public String shareImg;
    public int day;
    public String themeName;
    /**
     * 音频MD5
     **/
    public String md5;
    /**
     * Not part of equals or hashCode, so flipping it while the object sits in a HashSet or HashMap
     * does not change where it is found.
     */
    public boolean isPlaying;
    /**
     * 音频 封面本地路径
     **/
    public String coverPath;
    /**
     * 音频 歌词本地路径
     **/
    public String lyricPath;
    /**
     * 音频 内容本地路径
     **/
    public String musicPath;
    /**
     * 音频 时长
     **/
    public long duration;

    /**
     * Leaves every other field at its default (null, 0 or false), which is enough for equality
     * lookups because they compare only musicName.
     */
    public ChildMusicInfo(String musicName) {
        this.musicName = musicName;
    }

    /**
     * Uses instanceof, so a null argument returns false, and a subclass instance with the same
     * name also compares equal. Two objects whose names are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChildMusicInfo)) return false;

        ChildMusicInfo that = (ChildMusicInfo) o;

        return musicName != null ? musicName.equals(that.musicName) : that.musicName == null;
    }

    /**
     * Returns 0 for a null name, which matches equals treating two null names as equal.
     */
    @Override
    public int hashCode() {
        return musicName != null ? musicName.hashCode() : 0;
    }

    /**
     * Stores each argument as given, with no null or range checks. The parameters follow field
     * declaration order, so swapping two neighbouring String arguments still compiles and silently
     * fills the wrong fields.
     */
    public ChildMusicInfo(Long id, String lessonId, String zhName, String tag, String musicName, String musicCover, String musicLyricUrl, String musicUrl, String shareImg, int day, String themeName, String md5, boolean isPlaying, String coverPath, String lyricPath, String musicPath, long duration) {
        this.id = id;
        this.lessonId = lessonId;
        this.zhName = zhName;
        this.tag = tag;
        this.musicName = musicName;
        this.musicCover = musicCover;
        this.musicLyricUrl = musicLyricUrl;
        this.musicUrl = musicUrl;
        this.shareImg = shareImg;
        this.day = day;
        this.themeName = themeName;
        this.md5 = md5;
        this.isPlaying = isPlaying;
        this.coverPath = coverPath;
        this.lyricPath = lyricPath;
        this.musicPath = musicPath;
        this.duration = duration;
    }


    /**
     * Copies key to lessonId, mainTitle to musicName and subTitle to zhName, plus the URL, cover
     * and lyric URL. The id, tag, day, md5, local paths and duration keep their defaults, and a
     * null musicInfo throws NullPointerException.
     */
    public ChildMusicInfo(GlobalMusicInfo musicInfo) {
        this.musicUrl = musicInfo.musicUrl;
        this.musicCover = musicInfo.cover;
        this.lessonId = musicInfo.key;
        this.musicName = musicInfo.mainTitle;
        this.zhName = musicInfo.subTitle;
        this.musicLyricUrl = musicInfo.lyricUrl;
    }

    public ChildMusicInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getZhName() {
        return this.zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMusicName() {
        return this.musicName;
    }

    /**
     * Changing the name changes hashCode, so remove an instance from a hash set or map before
     * renaming it and add it back afterwards.
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicCover() {
        return this.musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public String getMusicLyricUrl() {
        return this.musicLyricUrl;
    }

    public void setMusicLyricUrl(String musicLyricUrl) {
        this.musicLyricUrl = musicLyricUrl;
    }

    public String getMusicUrl() {
        return this.musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getShareImg() {
        return this.shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean getIsPlaying() {
        return this.isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
