/*
 * Serializable record of one audio item in a parent class, with playback progress, praise counts,
 * local file paths and a play state. Identity is its _id alone, because equals and hashCode use
 * only that field. So copies of the same item with different progress or play state count as one
 * in sets, maps and list lookups. It can be built empty, from an id, from a GlobalMusicInfo, or
 * with every field at once. All fields stay public alongside their getters and setters.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;

public class ParentClassDetailInfo implements Serializable {
    /**
     * Java serialization compares this id on read; changing it makes data written under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5368710082495262785L;

    public String _id;
    public String name;
    public String cover;
    public String duration;
    public String url;
    public String radioUrl;
    public String md5;
    public int babyDay;
    public int totalPraise;
    public int isPraise;
    public long maxProgress; // 播放进度记录

    public String musicPath;
    public String coverPath;
    public int isPlay; // 播放状态
    public double vipLevel;

    /**
     * Leaves every field at its default: null strings and 0 numbers.
     */
    public ParentClassDetailInfo() {

    }

    /**
     * Enough for lookups: because equality uses only _id, this matches any fuller record with the
     * same id in equals, contains or remove.
     */
    public ParentClassDetailInfo(String _id) {
        this._id = _id;
    }

    /**
     * Copies key to _id, mainTitle to name, musicUrl to radioUrl rather than url, and cover to
     * cover. All other fields keep their defaults, and a null musicInfo throws
     * NullPointerException.
     */
    public ParentClassDetailInfo(GlobalMusicInfo musicInfo) {
        this._id = musicInfo.key;
        this.name = musicInfo.mainTitle;
        this.radioUrl = musicInfo.musicUrl;
        this.cover = musicInfo.cover;
    }

    /**
     * Assigns each argument to the field of the same name, in order; no argument is checked.
     */
    public ParentClassDetailInfo(String _id, String name, String cover,
                                 String duration, String url, String radioUrl, String md5, int babyDay,
                                 int totalPraise, int isPraise, long maxProgress, String musicPath, String coverPath, int isPlay, double vipLevel) {
        this._id = _id;
        this.name = name;
        this.cover = cover;
        this.duration = duration;
        this.url = url;
        this.radioUrl = radioUrl;
        this.md5 = md5;
        this.babyDay = babyDay;
        this.totalPraise = totalPraise;
        this.isPraise = isPraise;
        this.maxProgress = maxProgress;
        this.musicPath = musicPath;
        this.coverPath = coverPath;
        this.isPlay = isPlay;
        this.vipLevel = vipLevel;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. getClass() rather than instanceof means a
        // subclass instance never equals a ParentClassDetailInfo.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParentClassDetailInfo that = (ParentClassDetailInfo) o;

        // Two records with null _id are equal to each other, matching hashCode's 0 for null.
        return _id != null ? _id.equals(that._id) : that._id == null;

    }

    @Override
    public int hashCode() {
        // Hashes only _id, so changing _id while the object sits in a HashSet or as a HashMap key
        // leaves it in the wrong bucket.
        return _id != null ? _id.hashCode() : 0;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getBabyDay() {
        return babyDay;
    }

    public void setBabyDay(int babyDay) {
        this.babyDay = babyDay;
    }

    public int getTotalPraise() {
        return totalPraise;
    }

    public void setTotalPraise(int totalPraise) {
        this.totalPraise = totalPraise;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public double getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(double vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        // Lists fields with strings in single quotes; vipLevel is not included.
        return "ParentClassDetailInfo{" +
                "_id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", duration='" + duration + '\'' +
                ", url='" + url + '\'' +
                ", radioUrl='" + radioUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", babyDay=" + babyDay +
                ", totalPraise=" + totalPraise +
                ", isPraise=" + isPraise +
                ", maxProgress=" + maxProgress +
                ", musicPath='" + musicPath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", isPlay=" + isPlay +
                '}';
    }
}
