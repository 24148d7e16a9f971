/*
 * Turns the app's content beans into GlobalMusicInfo items for the player, and turns a
 * GlobalMusicInfo back into an MrcBookItem. Every overload except that reverse one returns null
 * for null input, so callers must handle a null result. Some overloads also return null when the
 * audio or its url is missing, since the matching constructor would dereference it. The rest
 * either hand the bean to a typed GlobalMusicInfo constructor or map its fields onto a String
 * constructor here, choosing type and cache directory.
 */
package com.cylebex.enlighten.exoplayer2;

import android.text.TextUtils;

import com.cylebex.enlighten.bean.Audio;
import com.cylebex.enlighten.bean.BookDetailInfo;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.bean.Content;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.bean.SpeakInfo;
import com.cylebex.enlighten.bean.StoreMusicInfo;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.bean.earlycore.PreparationMusicInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.bean.paywall.MusicItem;
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.FileUtils;

/**
 * @Description:各类音频数据与 GlobalMusicInfo 之间的转换
 */
public class MusicConvertUtils {

    public static GlobalMusicInfo convert(MrcBookItem itemBean) {
        if (itemBean == null) {
            return null;
        }
        return new GlobalMusicInfo(itemBean);
    }

    public static GlobalMusicInfo convert(MusicItem musicItem) {
        if (musicItem == null) {
            return null;
        }
        return new GlobalMusicInfo(musicItem);
    }

    public static GlobalMusicInfo convert(TioFavoriteItem musicItem) {
        if (musicItem == null) {
            return null;
        }
        return new GlobalMusicInfo(musicItem);
    }

    /**
     * Inverse of the MrcBookItem constructor: key goes to a new Audio's id and albumId to the
     * book's _id. There is no null check, so a null argument throws NullPointerException at
     * itemBean.key.
     */
    public static MrcBookItem convert(GlobalMusicInfo itemBean) {
        MrcBookItem info = new MrcBookItem();
        Audio audio = new Audio();
        audio.set_id(itemBean.key);
        audio.setUrl(itemBean.musicUrl);
        info.audio = audio;
        info._id = itemBean.albumId;
        info.cover = itemBean.cover;
        info.name = itemBean.mainTitle;
        info.desc = itemBean.subTitle;
        // The single stored playTime is written both as real play time and as play time.
        info.audio.setRealPlayTime(itemBean.playTime);
        info.audio.setDuration(itemBean.durationStr);
        info.audio.setPlayRate(itemBean.playRate);
        info.audio.setPlayTime(itemBean.playTime);
        return info;
    }

    public static GlobalMusicInfo convert(VipParentingDetailInfo.RadioDetails musicInfo) {
        if (musicInfo == null) {
            return null;
        }
        return new GlobalMusicInfo(musicInfo);
    }

    /**
     * Uses the music name as key when lessonId is null, e.g. lessonId null and musicName "A" gives
     * key "A", so two such songs with the same name compare equal.
     */
    public static GlobalMusicInfo convert(ChildMusicInfo musicInfo) {
        if (musicInfo == null) {
            return null;
        }
        return new GlobalMusicInfo(musicInfo.musicUrl, musicInfo.musicCover,
                PlayTypeEnum.CHILD_MUSIC_INFO, musicInfo.lessonId == null ? musicInfo.musicName : musicInfo.lessonId, musicInfo.musicName,
                musicInfo.zhName, FileUtils.getChildMusicDir(), musicInfo.musicLyricUrl);
    }

    public static GlobalMusicInfo convert(MusicInfo musicInfo) {
        if (musicInfo == null) {
            return null;
        }
        // Prefers coverSqur unless it is null or empty, and uses MUSIC_INFO only when the bean has
        // no type of its own.
        GlobalMusicInfo globalMusicInfo = new GlobalMusicInfo(musicInfo.url, (TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur), musicInfo.typeEnum == null ? PlayTypeEnum.MUSIC_INFO : musicInfo.typeEnum, musicInfo._id,
                musicInfo.name, "", FileUtils.getMusicDir(), musicInfo.lyricUrl);

        // These fields have no constructor parameter, so they are set after construction.
        globalMusicInfo.md5 = musicInfo.md5;
        globalMusicInfo.albumId = musicInfo.albumId;
        globalMusicInfo.lessonId = musicInfo._id;
        globalMusicInfo.tag = musicInfo.tag;
        globalMusicInfo.show_type = musicInfo.show_type;
        globalMusicInfo.isFavorite = musicInfo.isFavorite;
        globalMusicInfo.backgroundPicture = musicInfo.backgroundPicture;
        return globalMusicInfo;
    }

    /**
     * Through the ten-argument constructor the intro field becomes musicUrl and url becomes
     * loadUrl; name is both key and title.
     */
    public static GlobalMusicInfo convert(TeachInfo musicInfo) {
        if (musicInfo == null) {
            return null;
        }
        return new GlobalMusicInfo(musicInfo.musicIntro, musicInfo.musicCover,
                PlayTypeEnum.TEACH_INFO, musicInfo.name, musicInfo.name,
                musicInfo.zhName, FileUtils.getTeachMusicDir(), musicInfo.tag, musicInfo.url, musicInfo.durationStr);
    }

    /**
     * Unlike the StoreMusicInfoCommon overload, albumId, favorite and lock stay unset here.
     */
    public static GlobalMusicInfo convert(StoreMusicInfo musicInfo) {

        if (musicInfo == null) {
            return null;
        }
        return new GlobalMusicInfo(musicInfo.url, musicInfo.cover,
                musicInfo.contentUrl, PlayTypeEnum.STORY_MUSIC_INFO, musicInfo._id, musicInfo.name, "", FileUtils.getStoryMusicDir());

    }

    public static GlobalMusicInfo convert(StoreMusicInfoCommon musicInfo) {

        if (musicInfo == null) {
            return null;
        }
        return new GlobalMusicInfo(musicInfo);

    }

    /**
     * The speak text is both key and title, and the cover is an empty string.
     */
    public static GlobalMusicInfo convert(SpeakInfo info) {

        if (info == null) {
            return null;
        }

        return new GlobalMusicInfo(info.speakMusic, "", PlayTypeEnum.NORMAL_MUSIC, info.speak, info.speak, "", FileUtils.getSpeakMusicDir());
    }

    /**
     * Also rejects a missing audio or audio url, since the constructor reads info.audio directly.
     */
    public static GlobalMusicInfo convert(BookDetailInfo info) {

        if (info == null || info.audio == null || info.audio.url == null) {
            return null;
        }

        return new GlobalMusicInfo(info);
    }

    public static GlobalMusicInfo convert(PreparationMusicInfo info) {

        if (info == null) {
            return null;
        }

        return new GlobalMusicInfo(info);
    }

    public static GlobalMusicInfo convert(CmMediaDetailInfo m) {
        if (m == null || m.audio == null || m.audio.url == null) {
            return null;
        }

        return new GlobalMusicInfo(m);
    }

    /**
     * Rejects a lesson without audio, since the constructor calls getAudio() directly.
     */
    public static GlobalMusicInfo convert(ParentCollegeCourseListInfo.Lessons lessons) {
        if (lessons == null || lessons.getAudio() == null)
            return null;
        return new GlobalMusicInfo(lessons);
    }

    /**
     * Checks only the url, since this constructor reads no nested object.
     */
    public static GlobalMusicInfo convert(Content personalCoreInfo) {
        if (personalCoreInfo == null || personalCoreInfo.getUrl() == null)
            return null;
        return new GlobalMusicInfo(personalCoreInfo);
    }
}
