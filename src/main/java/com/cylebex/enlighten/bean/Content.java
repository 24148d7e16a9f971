/*
 * Holds one playable content item as a plain mutable bean. It carries text fields for media and
 * lyric URLs, covers, names and grouping tags, along with int flags, a local selection flag and a
 * list of PlayerInfo entries. Values go in and out through setters and getters with no checks or
 * copies. equals and hashCode are built from the same full set of fields, so two items match only
 * when every field matches. toPlayerModel hands five of these fields to the video player as a
 * PlayerModel.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.videoplayer.PlayerInfo;
import com.cylebex.videoplayer.PlayerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serializable, so writing an instance with Java serialization writes every non-static field,
 * including each PlayerInfo held in playInfo.
 */
public class Content implements Serializable {

    /**
     * Fixed serial version; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5629960069969715245L;

    private String pcType;
    private String themeId;
    private String playList;
    private int age;
    /**
     * Starts as an empty string rather than null, and equals treats "" and null as different, so
     * setting null here changes equality.
     */
    private String childrenTitle = "";    //头部分组标题
    private String contentGroup = "";     // 内容列表分组标题
    /**
     * Defaults to false and takes part in equals and hashCode, so toggling it makes the object
     * unequal to a copy taken before the toggle.
     */
    private boolean _local_select = false;
    /**
     * Starts as an empty list, so getPlayInfo returns non-null until setPlayInfo stores null.
     */
    private List<PlayerInfo> playInfo = new ArrayList<>();
    /**
     * Stored as an int like isPictureBooks and isSongRadio; this class gives the values no meaning
     * and only compares them with ==.
     */
    private int isLock;
    private int played;
    private String type;
    private String namespace;
    private String videoType;
    private String url;
    private String cover;
    private String listCover;
    private String name;
    private String duration;
    private String lyricUrl;
    private String aliasName;
    private int isPictureBooks;
    private int isSongRadio;
    private String vCover;
    private String avatar;
    private String teacherName;
    private String contentUrl;
    private String categoryId;
    private String parentTag;
    private String childrenTag;
    private String _id;

    private String lessonId; // 课程ID
    private String lyricPath; // 本地歌词路径
    /**
     * Boxed Long, so it may be null; unlike the other numeric fields it has no zero default.
     */
    private Long _ContentMusicId;

    /**
     * Fills only the local music id, lyric path and _id; every other field keeps its declared
     * default: empty group titles, an empty playInfo list, zeros, false and nulls.
     */
    public Content(Long _ContentMusicId, String lyricPath, String _id) {
        this._ContentMusicId = _ContentMusicId;
        this.lyricPath = lyricPath;
        this._id = _id;
    }

    /**
     * Two objects are equal only when they have exactly the same runtime class, so a subclass
     * instance never equals a plain Content. Primitives are compared with == and the rest
     * null-safely with Objects.equals, so two nulls match but null and "" do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Content content = (Content) o;
        return age == content.age &&
                _local_select == content._local_select &&
                isLock == content.isLock &&
                played == content.played &&
                isPictureBooks == content.isPictureBooks &&
                isSongRadio == content.isSongRadio &&
                Objects.equals(_ContentMusicId, content._ContentMusicId) &&
                Objects.equals(pcType, content.pcType) &&
                Objects.equals(themeId, content.themeId) &&
                Objects.equals(playList, content.playList) &&
                Objects.equals(lyricPath, content.lyricPath) &&
                Objects.equals(lessonId, content.lessonId) &&
                Objects.equals(childrenTitle, content.childrenTitle) &&
                Objects.equals(contentGroup, content.contentGroup) &&
                Objects.equals(playInfo, content.playInfo) &&
                Objects.equals(type, content.type) &&
                Objects.equals(namespace, content.namespace) &&
                Objects.equals(videoType, content.videoType) &&
                Objects.equals(url, content.url) &&
                Objects.equals(cover, content.cover) &&
                Objects.equals(listCover, content.listCover) &&
                Objects.equals(name, content.name) &&
                Objects.equals(duration, content.duration) &&
                Objects.equals(lyricUrl, content.lyricUrl) &&
                Objects.equals(aliasName, content.aliasName) &&
                Objects.equals(vCover, content.vCover) &&
                Objects.equals(avatar, content.avatar) &&
                Objects.equals(teacherName, content.teacherName) &&
                Objects.equals(contentUrl, content.contentUrl) &&
                Objects.equals(categoryId, content.categoryId) &&
                Objects.equals(parentTag, content.parentTag) &&
                Objects.equals(childrenTag, content.childrenTag) &&
                Objects.equals(_id, content._id);
    }

    /**
     * Hashes the same 33 fields that equals compares, which keeps equal objects' hashes equal.
     * Because every field is mutable, changing any of them after a Content is put in a HashSet or
     * used as a HashMap key leaves it under its old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_ContentMusicId, pcType, themeId, playList, lyricPath, lessonId, age, childrenTitle, contentGroup, _local_select, playInfo, isLock, played, type, namespace, videoType, url, cover, listCover, name, duration, lyricUrl, aliasName, isPictureBooks, isSongRadio, vCover, avatar, teacherName, contentUrl, categoryId, parentTag, childrenTag, _id);
    }

    /**
     * Leaves every field at its declared default, giving the same state as Content(null, null,
     * null).
     */
    public Content() {

    }

    public int getAge() {
        return age;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChildrenTag() {
        return childrenTag;
    }

    public String getChildrenTitle() {
        return childrenTitle;
    }

    public String getContentGroup() {
        return contentGroup;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getDuration() {
        return duration;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsPictureBooks() {
        return isPictureBooks;
    }

    public int getIsSongRadio() {
        return isSongRadio;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getListCover() {
        return listCover;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getParentTag() {
        return parentTag;
    }

    public String getPcType() {
        return pcType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object's equals and hashCode results.
     */
    public List<PlayerInfo> getPlayInfo() {
        return playInfo;
    }

    public String getPlayList() {
        return playList;
    }

    public int getPlayed() {
        return played;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * May return null; assigning the result to a primitive long unboxes it and throws
     * NullPointerException in that case.
     */
    public Long get_ContentMusicId() {
        return _ContentMusicId;
    }

    public String get_id() {
        return _id;
    }

    public String getvCover() {
        return vCover;
    }

    public boolean is_local_select() {
        return _local_select;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildrenTag(String childrenTag) {
        this.childrenTag = childrenTag;
    }

    public void setChildrenTitle(String childrenTitle) {
        this.childrenTitle = childrenTitle;
    }

    public void setContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsPictureBooks(int isPictureBooks) {
        this.isPictureBooks = isPictureBooks;
    }

    public void setIsSongRadio(int isSongRadio) {
        this.isSongRadio = isSongRadio;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setListCover(String listCover) {
        this.listCover = listCover;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setParentTag(String parentTag) {
        this.parentTag = parentTag;
    }

    public void setPcType(String pcType) {
        this.pcType = pcType;
    }

    /**
     * Stores the given reference as is; passing null makes getPlayInfo return null and makes
     * toPlayerModel pass null on to PlayerModel.
     */
    public void setPlayInfo(List<PlayerInfo> playInfo) {
        this.playInfo = playInfo;
    }

    public void setPlayList(String playList) {
        this.playList = playList;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void set_ContentMusicId(Long _ContentMusicId) {
        this._ContentMusicId = _ContentMusicId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void set_local_select(boolean _local_select) {
        this._local_select = _local_select;
    }

    public void setvCover(String vCover) {
        this.vCover = vCover;
    }

    /**
     * Builds a PlayerModel from _id, type, cover, name and the current playInfo list, passed as
     * the same list reference; all other fields, such as url or lyricPath, are left out.
     */
    public PlayerModel toPlayerModel() {
        return new PlayerModel(_id, type, cover, name, playInfo);
    }

    /**
     * Lists every field. String fields are wrapped in single quotes, so a null string prints as
     * 'null' and cannot be told apart from the text null, while playInfo prints through the list's
     * own toString.
     */
    @Override
    public String toString() {
        return "Content{" +
                "_ContentMusicId=" + _ContentMusicId +
                ", pcType='" + pcType + '\'' +
                ", themeId='" + themeId + '\'' +
                ", playList='" + playList + '\'' +
                ", lyricPath='" + lyricPath + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", age=" + age +
                ", childrenTitle='" + childrenTitle + '\'' +
                ", contentGroup='" + contentGroup + '\'' +
                ", _local_select=" + _local_select +
                ", playInfo=" + playInfo +
                ", isLock=" + isLock +
                ", played=" + played +
                ", type='" + type + '\'' +
                ", namespace='" + namespace + '\'' +
                ", videoType='" + videoType + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", listCover='" + listCover + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", lyricUrl='" + lyricUrl + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", isPictureBooks=" + isPictureBooks +
                ", isSongRadio=" + isSongRadio +
                ", vCover='" + vCover + '\'' +
                ", avatar='" + avatar + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", parentTag='" + parentTag + '\'' +
                ", childrenTag='" + childrenTag + '\'' +
                ", _id='" + _id + '\'' +
                '}';
    }

}
