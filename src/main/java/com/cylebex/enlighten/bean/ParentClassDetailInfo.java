/*
 * Serializable bean for one parent-class audio item. It holds the server id, name, cover, duration
 * as text, remote and playback URLs, md5, praise counts, play progress, local cache paths and a
 * play flag. An item is built from a bare id, a GlobalMusicInfo, a parent-class page item or the
 * full field list, and is then read or changed through public fields or getter/setter pairs.
 * Equality and hashing use _id alone, so any collection treats items with the same id as one
 * entry, whatever their other fields hold.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;

public class ParentClassDetailInfo implements Serializable {

    /**
     * Pins the serialized form of this class. Changing the value makes streams written before the
     * change fail to deserialize.
     */
    private static final long serialVersionUID = 5368710082495262785L;
    /**
     * 服务器ID
     */
    public String _id;
    /**
     * 名称
     */
    public String name;
    /**
     * 封面
     */
    public String cover;
    /**
     * 时长
     */
    public String duration;
    /**
     * 音频地址
     */
    public String url;
    /**
     * 播放Url
     */
    public String radioUrl;
    /**
     * Md5
     */
    public String md5;
    /**
     * 宝贝日龄
     */
    public int babyDay;
    /**
     * 总点赞数
     */
    public int totalPraise;
    /**
     * 是否点赞
     */
    public int isPraise;
    /**
     * 播放进度
     */
    public long maxProgress;
    /**
     * 音频缓存地址
     */
    public String musicPath;
    /**
     * 封面缓存地址
     */
    public String coverPath;
    /**
     * 是否在播放
     */
    public int isPlay;
    /**
     * VIP 等级
     */
    public double vipLevel;

    /**
     * Sets only _id, which is everything equals and hashCode read. An instance built this way
     * therefore finds the full item with that id in a list or a set.
     */
    public ParentClassDetailInfo(String id) {
        this._id = id;
    }

    /**
     * Compares _id only, and handles null. Two items with _id "a1" are equal even if their names
     * differ, and two items whose _id is null are also equal. A null _id never equals a non-null
     * one. Because of the getClass() check, an instance of a subclass never matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParentClassDetailInfo info = (ParentClassDetailInfo) obj;
        return _id != null ? _id.equals(info._id) : info._id == null;
    }

    /**
     * Agrees with equals by hashing _id alone, with 0 for null. If _id changes while the item sits
     * in a hash-based collection, the item is left in its old bucket.
     */
    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() : 0;
    }

    /**
     * Maps the player's track into this item: key goes to _id, mainTitle to name, musicUrl to
     * radioUrl (not url) and cover to cover. duration, md5, url and every counter stay unset, so
     * totalPraise and isPraise read 0.
     */
    public ParentClassDetailInfo(GlobalMusicInfo globalMusicInfo) {
        this._id = globalMusicInfo.key;
        this.name = globalMusicInfo.mainTitle;
        this.radioUrl = globalMusicInfo.musicUrl;
        this.cover = globalMusicInfo.cover;
    }

    /**
     * A page of the parent-class list, as the older player queues it.
     */
    public ParentClassDetailInfo(com.cylebex.enlighten.model.ParentClassItem.PageItem pageItem) {
        // Copies _id, name, cover, duration, radioUrl and md5 from the page item. url, the praise
        // counters, progress, cache paths, isPlay and vipLevel keep their defaults.
        this._id = pageItem._id;
        this.name = pageItem.name;
        this.cover = pageItem.cover;
        this.duration = pageItem.duration;
        this.radioUrl = pageItem.radioUrl;
        this.md5 = pageItem.md5;
    }

    /**
     * Assigns every field from its argument in declaration order. Nothing is checked, so null
     * strings and negative counts are stored as given.
     */
    public ParentClassDetailInfo(String _id, String name, String cover, String duration, String url, String radioUrl, String md5, int babyDay, int totalPraise, int isPraise, long maxProgress, String musicPath, String coverPath, int isPlay, double vipLevel) {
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

    public ParentClassDetailInfo() {
    }

    public int getBabyDay() {
        return babyDay;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * isPlay and isPraise are ints; nothing in this class limits them to 0 or 1.
     */
    public int getIsPlay() {
        return isPlay;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * maxProgress is a long, so it can hold progress values beyond int range.
     */
    public long getMaxProgress() {
        return maxProgress;
    }

    public String getMd5() {
        return md5;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getName() {
        return name;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public int getTotalPraise() {
        return totalPraise;
    }

    public String getUrl() {
        return url;
    }

    public double getVipLevel() {
        return vipLevel;
    }

    public String get_id() {
        return _id;
    }

    public void setBabyDay(int babyDay) {
        this.babyDay = babyDay;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }

    public void setTotalPraise(int totalPraise) {
        this.totalPraise = totalPraise;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipLevel(double vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints every field except vipLevel. String values are wrapped in single quotes, so a null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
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
