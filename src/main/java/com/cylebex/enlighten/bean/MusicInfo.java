/*
 * Holds one playable audio track as a serializable bean. It carries the server fields, remote
 * URLs, local cache paths and UI flags such as playing, favourite and lock. An instance comes from
 * one of four constructors: a copy of a GlobalMusicInfo, a name alone, every stored field at once,
 * or nothing at all. After that it is read and changed through its public fields or through
 * getter/setter pairs that touch those same fields. Equality and hashing look only at name, so any
 * collection treats two tracks with the same name as one entry.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;

import java.io.Serializable;
import java.util.Objects;

public class MusicInfo implements Serializable {

    /**
     * Pins the serialized form of this class. Changing the value makes streams written before the
     * change fail to deserialize.
     */
    private static final long serialVersionUID = -5573858505952236772L;

    public int show_type;
    public String md5;

    public String tag;

    /**
     * 主键
     */
    private Long musicId;
    /**
     * 歌曲名称
     */
    public String name;

    /**
     * 音频路径
     */
    public String url;
    /**
     * 歌词
     */
    public String lyric;
    /**
     * 歌词路径
     */
    public String lyricUrl;
    /**
     * 封面
     */
    public String cover;
    /**
     * 封面 方
     */
    public String coverSqur;
    /**
     * 专辑
     */
    public String albumId;
    /**
     * 创建时间
     */
    public String gmt_create;
    /**
     * 更新时间
     */
    public String gmt_modified;
    /**
     * 是否删除，默认 -1
     */
    public int is_deleted = -1;
    /**
     * 服务器ID
     */
    public String _id;
    /**
     * 服务器版本号
     */
    public int __v;

    /**
     * 音频时长
     */
    public long duration;

    /**
     * 封面地址
     */
    public String coverPath;

    /**
     * 音频歌词地址
     */
    public String lyricPath;

    /**
     * 音频地址
     */
    public String musicPath;

    /**
     * 是否播放
     */
    public boolean isPlaying;

    /**
     * 是否点赞
     */
    public boolean isFavorite;

    /**
     * 背景图片
     */
    public String backgroundPicture;

    /**
     * VIP 等级
     */
    public double vipLevel;
    public boolean isLock;//是否锁定
    public PlayTypeEnum typeEnum;
    /**
     * Copies the player's track into this bean: key becomes _id, mainTitle becomes name and
     * musicUrl becomes url. Fields with no counterpart keep their defaults, so musicId is null,
     * duration is 0 and is_deleted is -1. Passing a null argument throws NullPointerException on
     * the first field read.
     */
    public MusicInfo(GlobalMusicInfo globalMusicInfo) {
        this._id = globalMusicInfo.key;
        this.url = globalMusicInfo.musicUrl;
        this.cover = globalMusicInfo.cover;
        // The one cover value fills both the normal and the square cover, so getCover() and
        // getCoverSqur() return the same string after this constructor.
        this.coverSqur = globalMusicInfo.cover;
        this.name = globalMusicInfo.mainTitle;
        this.lyricUrl = globalMusicInfo.lyricUrl;
        this.typeEnum = globalMusicInfo.typeEnum;
        this.md5 = globalMusicInfo.md5;
        this.albumId = globalMusicInfo.albumId;
        this.tag = globalMusicInfo.tag;
        this.show_type = globalMusicInfo.show_type;
        this.isFavorite = globalMusicInfo.isFavorite;
        this.backgroundPicture = globalMusicInfo.backgroundPicture;
        this.isLock =globalMusicInfo.isLock;
    }


    /**
     * Two tracks are equal exactly when their names are equal; _id, url and every other field are
     * ignored. For example, two tracks named "Lullaby" with different _id values are equal. Two
     * tracks whose names are both null are also equal, because Objects.equals treats null and null
     * as a match. The getClass() check means an instance of a subclass never equals a plain
     * MusicInfo.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MusicInfo info = (MusicInfo) obj;
        return Objects.equals(this.name, info.name);
    }

    /**
     * Matches equals by hashing name alone, with 0 for a null name, so equal tracks share a
     * bucket. If name changes while the instance is a HashSet element or a HashMap key, it stays
     * in its old bucket and lookups by the new name miss it.
     */
    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * Sets only name, which is everything equals and hashCode read. An instance built this way
     * therefore matches any full track with the same name in contains, indexOf or remove.
     */
    public MusicInfo(String name) {
        this.name = name;
    }

    /**
     * Assigns every stored field from its argument except typeEnum, show_type, md5 and tag. Those
     * four stay null or 0 after this constructor.
     */
    public MusicInfo(Long musicId, String name, String url, String lyric, String lyricUrl, String cover, String coverSqur, String albumId, String gmt_create, String gmt_modified, int is_deleted, String _id, int __v, long duration, String coverPath, String lyricPath, String musicPath, boolean isPlaying, boolean isFavorite, String backgroundPicture, double vipLevel, boolean isLock) {
        this.musicId = musicId;
        this.name = name;
        this.url = url;
        this.lyric = lyric;
        this.lyricUrl = lyricUrl;
        this.cover = cover;
        this.coverSqur = coverSqur;
        this.albumId = albumId;
        this.gmt_create = gmt_create;
        this.gmt_modified = gmt_modified;
        this.is_deleted = is_deleted;
        this._id = _id;
        this.__v = __v;
        this.duration = duration;
        this.coverPath = coverPath;
        this.lyricPath = lyricPath;
        this.musicPath = musicPath;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.backgroundPicture = backgroundPicture;
        this.vipLevel = vipLevel;
        this.isLock = isLock;
    }

    /**
     * Every field keeps its default: references are null, numbers are 0 and flags are false,
     * except is_deleted, which still starts at -1 from its initialiser.
     */
    public MusicInfo() {
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getBackgroundPicture() {
        return this.backgroundPicture;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCoverSqur() {
        return coverSqur;
    }

    public long getDuration() {
        return duration;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public boolean getIsFavorite() {
        return this.isFavorite;
    }

    /**
     * getIsLock() and isLock() both return the same isLock field, so either getter gives the same
     * answer.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public boolean getIsPlaying() {
        return this.isPlaying;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public String getLyric() {
        return lyric;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    /**
     * musicId is the only private instance field, so this getter and setMusicId are the only ways
     * to reach it.
     */
    public Long getMusicId() {
        return musicId;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public double getVipLevel() {
        return vipLevel;
    }

    public int get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverSqur(String coverSqur) {
        this.coverSqur = coverSqur;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public void setIsFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    /**
     * setIsLock and setLock both write isLock, so a change made through either one is seen by both
     * getIsLock() and isLock().
     */
    public void setIsLock(boolean lock) {
        isLock = lock;
    }

    public void setIsPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setMusicId(Long musicId) {
        this.musicId = musicId;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipLevel(double vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Lists every field except backgroundPicture and isLock. String values are wrapped in single
     * quotes, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "MusicInfo{" +
                "musicId=" + musicId +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", lyric='" + lyric + '\'' +
                ", lyricUrl='" + lyricUrl + '\'' +
                ", cover='" + cover + '\'' +
                ", coverSqur='" + coverSqur + '\'' +
                ", albumId='" + albumId + '\'' +
                ", gmt_create='" + gmt_create + '\'' +
                ", gmt_modified='" + gmt_modified + '\'' +
                ", is_deleted=" + is_deleted +
                ", _id='" + _id + '\'' +
                ", __v=" + __v +
                ", duration=" + duration +
                ", coverPath='" + coverPath + '\'' +
                ", lyricPath='" + lyricPath + '\'' +
                ", musicPath='" + musicPath + '\'' +
                ", isPlaying=" + isPlaying +
                ", isFavorite=" + isFavorite +
                ", vipLevel=" + vipLevel +
                ", typeEnum=" + typeEnum +
                ", show_type=" + show_type +
                ", md5='" + md5 + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
