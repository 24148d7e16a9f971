/*
 * Puts a playable audio item into one shape the player code can use, whatever content type it came
 * from. Each typed constructor copies fields from one content bean, fixes the PlayTypeEnum and
 * picks a cache directory from FileUtils. The String constructors let callers fill the same fields
 * by hand. Identity rests on typeEnum, key and albumId alone: equals and hashCode both use only
 * those three. So two objects built from different beans, with different URLs, still count as the
 * same item when those three match. Every field is public and mutable, so code outside may change
 * them after construction.
 */
package com.cylebex.enlighten.exoplayer2;

import android.text.TextUtils;

import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.earlycore.PreparationMusicInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.bean.paywall.MusicItem;
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem;
import com.cylebex.enlighten.bean.store.Music;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.FileUtils;

import java.util.Objects;

/**
 * musicUrl:音频url
 * cover:音频封面图
 * typeEnum:音频类型
 * key:音频唯一标识
 * mainTitle:主标题
 * subTitle:副标题
 * cachedDir:缓存目录
 * albumId:播放专辑id
 */
public class GlobalMusicInfo {

    /**
     * Address the audio streams from; most constructors copy the bean's url, but the TeachInfo
     * conversion in MusicConvertUtils fills it from the intro field.
     */
    public String musicUrl;
    public String cover;
    /**
     * One of the three identity fields; changing it, key or albumId on an object already stored in
     * a HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
     */
    public PlayTypeEnum typeEnum;
    /**
     * Id of the audio within its type and album; constructors take the bean's id, or a name where
     * the ChildMusicInfo, TeachInfo and SpeakInfo conversions have no id to use.
     */
    public String key;
    public String mainTitle;
    public String subTitle;
    /**
     * Cache directory picked per content type from FileUtils; several types share one, e.g.
     * BOOK_READING and PREPARATION_MUSIC both use getReadingMusicDir.
     */
    public String cachedDir;
    public String lyricUrl;
    public String tag;
    /**
     * Second address kept apart from musicUrl, copied from the bean's contentUrl or content field,
     * or for TeachInfo its url.
     */
    public String loadUrl;
    /**
     * Duration and, below, size are kept as the strings the bean supplied; nothing here parses
     * them.
     */
    public String durationStr;
    public String backColor;
    public String size;
    /**
     * Third identity field; constructors that never set it leave it null, and TextUtils.equals
     * treats null as equal to null, so such items match on type and key alone.
     */
    public String albumId;
    /**
     * Among the constructors only the MrcBookItem one sets playTime and playRate;
     * MusicConvertUtils.convert(GlobalMusicInfo) copies them back into an Audio.
     */
    public long playTime;
    public float playRate;
    public boolean isFavorite;
    public String lessonId;
    public int age;
    public String categoryId;
    public String md5;
    /**
     * No constructor sets this; MusicConvertUtils copies it from MusicInfo.show_type.
     */
    public int show_type;
    public boolean isLock;
    public String backgroundPicture;

    /**
     * Minimal form: cover, subTitle and albumId stay null, so equality comes down to typeEnum and
     * key.
     */
    public GlobalMusicInfo(String musicUrl, PlayTypeEnum typeEnum, String key, String mainTitle, String cachedDir) {
        this.musicUrl = musicUrl;
        this.typeEnum = typeEnum;
        this.key = key;
        this.mainTitle = mainTitle;
        this.cachedDir = cachedDir;
    }

    /**
     * Equal when typeEnum is the same constant and key and albumId match by TextUtils.equals; e.g.
     * (STORY_MUSIC_INFO, "a1", null) equals another (STORY_MUSIC_INFO, "a1", null) even if their
     * musicUrl values differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GlobalMusicInfo)) return false;
        GlobalMusicInfo other = (GlobalMusicInfo) o;
        return typeEnum == other.typeEnum
            && TextUtils.equals(albumId, other.albumId)
            && TextUtils.equals(key, other.key);
    }

    /**
     * Hashes exactly the fields equals compares, so equal items get equal hashes; Objects.hash
     * accepts null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(typeEnum, key, albumId);
    }

    /**
     * Reads itemBean.audio with no null check, so the item must carry an audio; the book's own _id
     * becomes albumId while the audio's id becomes key, and play time and rate come from the
     * audio.
     */
    public GlobalMusicInfo(MrcBookItem itemBean) {
        musicUrl = itemBean.audio.getUrl();
        typeEnum = PlayTypeEnum.MRC_READING_CLUB;
        key = itemBean.audio.get_id();
        cover = itemBean.cover;
        mainTitle = itemBean.name;
        subTitle = itemBean.desc;
        cachedDir = FileUtils.getMrcReadingClubDir();
        albumId = itemBean._id;
        playTime = itemBean.audio.getRealPlayTime();
        durationStr = itemBean.audio.getDuration();
        playRate = itemBean.audio.getPlayRate();
    }

    /**
     * The theme id serves as albumId, and pcType is stored in tag next to the lesson, category and
     * age values.
     */
    public GlobalMusicInfo(Content bean) {
        musicUrl = bean.getUrl();
        typeEnum = PlayTypeEnum.PERSONAL_CORE_MUSIC;
        key = bean.get_id();
        cover = bean.getCover();
        mainTitle = bean.getName();
        cachedDir = FileUtils.getPersonalCoreMusicDir();
        albumId = bean.getThemeId();
        durationStr = bean.getDuration();
        lyricUrl = bean.getLyricUrl();
        lessonId = bean.getLessonId();
        tag = bean.getPcType();
        age = bean.getAge();

        loadUrl = bean.getContentUrl();
        categoryId = bean.getCategoryId();
    }

    public GlobalMusicInfo(String musicUrl, String cover, PlayTypeEnum typeEnum, String key, String mainTitle, String subTitle, String cachedDir) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.cachedDir = cachedDir;
    }

    /**
     * albumId comes from the caller because the bean is not asked for one; type and cache dir
     * match the RadioDetails constructor, so items from both beans compare equal when id and album
     * match.
     */
    public GlobalMusicInfo(ParentClassDetailInfo bean, String albumId) {
        musicUrl = bean.radioUrl;
        cover = bean.cover;
        typeEnum = PlayTypeEnum.PARENT_CLASS_DETAIL_INFO;
        key = bean._id;
        mainTitle = bean.name;
        cachedDir = FileUtils.getParentChildMusicDir();
        this.albumId = albumId;
    }

    /**
     * Takes loadUrl between cover and typeEnum, an argument order unlike the other String
     * constructors.
     */
    public GlobalMusicInfo(String musicUrl, String cover, String loadUrl, PlayTypeEnum typeEnum, String key, String mainTitle, String subTitle, String cachedDir) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.loadUrl = loadUrl;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.cachedDir = cachedDir;
    }

    /**
     * The only String constructor that also sets albumId.
     */
    public GlobalMusicInfo(String musicUrl, String cover, String loadUrl, PlayTypeEnum typeEnum, String key, String mainTitle, String subTitle, String cachedDir, String albumId) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.loadUrl = loadUrl;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.cachedDir = cachedDir;
        this.albumId = albumId;
    }

    /**
     * subTitle is an empty string rather than null, and the favorite and lock flags come from the
     * bean.
     */
    public GlobalMusicInfo(StoreMusicInfoCommon info) {
        musicUrl = info.url;
        cover = info.cover;
        typeEnum = PlayTypeEnum.STORY_MUSIC_INFO;
        key = info._id;
        loadUrl = info.contentUrl;
        mainTitle = info.name;
        subTitle = "";
        cachedDir = FileUtils.getStoryMusicDir();
        albumId = info.getAlbumId();
        isFavorite = info.isFavorite();
        isLock = info.isLock;
    }

    public GlobalMusicInfo(VipParentingDetailInfo.RadioDetails info) {
        this.musicUrl = info.getRadioUrl();
        this.cover = info.getCover();
        this.typeEnum = PlayTypeEnum.PARENT_CLASS_DETAIL_INFO;
        this.key = info.get_id();
        this.mainTitle = info.getName();
        this.cachedDir = FileUtils.getParentChildMusicDir();
        this.albumId = info.getAlbumId();
    }

    /**
     * lessonId repeats the item id and tag holds the album type; the global cache dir is used
     * instead of a type-specific one.
     */
    public GlobalMusicInfo(MusicItem musicItem) {
        this.musicUrl = musicItem.getUrl();
        this.cover = musicItem.getCover();
        this.typeEnum = PlayTypeEnum.TIO_MUSIC_ALBUM;
        this.key = musicItem.get_id();
        this.mainTitle = musicItem.getName();
        this.cachedDir = FileUtils.getGlobalCacheDir();
        this.albumId = musicItem.getAlbumId();
        this.durationStr = musicItem.getDuration();
        this.size = musicItem.getSize();
        this.tag = musicItem.getAlbumType();
        this.lessonId = musicItem.get_id();
        this.lyricUrl = musicItem.getLyricUrl();
    }

    /**
     * Every favorite gets the fixed text "favorite" as albumId and tag, so favorites are told
     * apart by the common media id alone, and one never equals the same track built from a
     * MusicItem unless that item's album id is also "favorite".
     */
    public GlobalMusicInfo(TioFavoriteItem musicItem) {
        this.musicUrl = musicItem.getUrl();
        this.cover = musicItem.getCover();
        this.typeEnum = PlayTypeEnum.TIO_MUSIC_ALBUM;
        this.key = musicItem.getCommonMediaId();
        this.mainTitle = musicItem.getName();
        this.cachedDir = FileUtils.getGlobalCacheDir();
        this.albumId = "favorite";
        this.durationStr = musicItem.getDuration();
        this.size = musicItem.getSize();
        this.tag = "favorite";
        this.lessonId = musicItem.getCommonMediaId();
        this.lyricUrl = musicItem.getLyricUrl();
    }

    /**
     * Like the five-argument form plus cover; subTitle and albumId stay null.
     */
    public GlobalMusicInfo(String musicUrl, String cover, PlayTypeEnum typeEnum, String key, String mainTitle, String cachedDir) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.mainTitle = mainTitle;
        this.cachedDir = cachedDir;
    }

    /**
     * Adds lyricUrl; MusicConvertUtils uses this for ChildMusicInfo and MusicInfo.
     */
    public GlobalMusicInfo(String musicUrl, String cover, PlayTypeEnum typeEnum, String key, String mainTitle, String subTitle, String cachedDir, String lyricUrl) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.cachedDir = cachedDir;
        this.lyricUrl = lyricUrl;
    }

    /**
     * Adds tag, loadUrl and durationStr; MusicConvertUtils uses this for TeachInfo.
     */
    public GlobalMusicInfo(String musicUrl, String cover, PlayTypeEnum typeEnum, String key, String mainTitle, String subTitle, String cachedDir, String tag, String loadUrl, String durationStr) {
        this.musicUrl = musicUrl;
        this.cover = cover;
        this.typeEnum = typeEnum;
        this.key = key;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.cachedDir = cachedDir;
        this.tag = tag;
        this.loadUrl = loadUrl;
        this.durationStr = durationStr;
    }

    /**
     * Dereferences bookDetailInfo.audio, which MusicConvertUtils.convert checks first together
     * with its url; subTitle is a fixed label and albumId stays null.
     */
    public GlobalMusicInfo(BookDetailInfo bookDetailInfo) {
        this.musicUrl = bookDetailInfo.audio.url;
        this.cover = bookDetailInfo.cover;
        this.typeEnum = PlayTypeEnum.BOOK_READING;
        this.key = bookDetailInfo._id;
        this.mainTitle = bookDetailInfo.title;
        this.subTitle = "幸福妈妈读书会";
        this.cachedDir = FileUtils.getReadingMusicDir();
        this.durationStr = bookDetailInfo.audio.duration;
        this.backColor = bookDetailInfo.backgroundColor;
        this.loadUrl = bookDetailInfo.content;
        this.size = bookDetailInfo.audio.size;
    }

    /**
     * Shares the reading cache dir with BOOK_READING items.
     */
    public GlobalMusicInfo(PreparationMusicInfo info) {
        this.musicUrl = info.getUrl();
        this.cover = info.getCover();
        this.typeEnum = PlayTypeEnum.PREPARATION_MUSIC;
        this.key = info.get_id();
        this.mainTitle = info.getName();
        this.cachedDir = FileUtils.getReadingMusicDir();
        this.lyricUrl = info.getLyricUrl();
    }

    /**
     * key is the audio's id, not the media item's, and the cover comes from musicCover.
     */
    public GlobalMusicInfo(CmMediaDetailInfo cmMediaDetailInfo) {
        this.musicUrl = cmMediaDetailInfo.audio.url;
        this.cover = cmMediaDetailInfo.musicCover;
        this.typeEnum = PlayTypeEnum.CLASSICAL_MUSIC;
        this.key = cmMediaDetailInfo.audio._id;
        this.mainTitle = cmMediaDetailInfo.title;
        this.subTitle = cmMediaDetailInfo.subtitle;
        this.cachedDir = FileUtils.getClassicalMusicDir();
        this.durationStr = cmMediaDetailInfo.audio.duration;
        this.backColor = cmMediaDetailInfo.backgroundColor;
        this.size = cmMediaDetailInfo.audio.size;
    }

    /**
     * Calls getAudio() three times, so the lesson must carry an audio, as
     * MusicConvertUtils.convert checks.
     */
    public GlobalMusicInfo(ParentCollegeCourseListInfo.Lessons lessons) {
        this.musicUrl = lessons.getAudio().getUrl();
        this.cover = lessons.getCover();
        this.typeEnum = PlayTypeEnum.PARENT_COLLEGE;
        this.key = lessons.get_id();
        this.mainTitle = lessons.getTitle();
        this.cachedDir = FileUtils.getParentCollegeDir();
        this.durationStr = lessons.getAudio().getDuration();
        this.size = lessons.getAudio().getSize();

    }

    /**
     * key and lessonId both hold the music id, and the music's lock flag and md5 are copied.
     */
    public GlobalMusicInfo(Music bean, Long albumId) {
        musicUrl = bean.getUrl();
        cover = bean.getCover();
        typeEnum = PlayTypeEnum.OFF_CRM;
        key = bean.get_id();
        lessonId = bean.get_id();
        mainTitle = bean.getName();
        cachedDir = FileUtils.getGlobalCacheDir();
        durationStr = bean.getDuration();
        size = bean.getSize();
        md5 = bean.getMd5();
        tag = bean.getNamespace();
        lyricUrl = bean.getLyricUrl();
        lessonId = bean.get_id();
        isLock = bean.isLock();
        // A given Long wins over the bean's own album id and becomes text by concatenation, e.g.
        // 42L gives "42"; with null the bean's getAlbumId() is used.
        if (albumId != null)
            this.albumId = albumId + "";
        else
            this.albumId = bean.getAlbumId();
    }


    /**
     * Joins the fields into one debug line; null fields print as "null".
     */
    @Override
    public String toString() {
        return "GlobalMusicInfo{" +
                "musicUrl='" + musicUrl + '\'' +
                ", cover='" + cover + '\'' +
                ", typeEnum=" + typeEnum +
                ", key='" + key + '\'' +
                ", mainTitle='" + mainTitle + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", cachedDir='" + cachedDir + '\'' +
                ", lyricUrl='" + lyricUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", loadUrl='" + loadUrl + '\'' +
                ", durationStr='" + durationStr + '\'' +
                ", backColor='" + backColor + '\'' +
                ", size='" + size + '\'' +
                ", albumId='" + albumId + '\'' +
                ", playTime=" + playTime +
                ", playRate=" + playRate +
                ", isFavorite=" + isFavorite +
                ", lessonId='" + lessonId + '\'' +
                ", age=" + age +
                ", categoryId='" + categoryId + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
