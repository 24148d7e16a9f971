/*
 * Assembles a displayable media item from either a GlobalMusicInfo or a collection WrapperList,
 * copying titles, colour and cover into its own fields and the audio details into a freshly built
 * AudioInfo. Equality delegates to that AudioInfo, so two items are equal exactly when their audio
 * _id values match.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.classicMusicCollection.ClassicMusicCollectionInfo;

public class CmMediaDetailInfo {
    public ClassicalMusicDetailModel.AudioInfo audio;
    public String backgroundColor;
    public String title;
    public String subtitle;
    public String musicCover;

    /**
     * Leaves audio null; two such instances are equal to each other and hash to 0.
     */
    public CmMediaDetailInfo() {

    }

    /**
     * Delegates to AudioInfo.equals, which compares only _id, so title, subtitle, colour and cover
     * differences are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CmMediaDetailInfo that = (CmMediaDetailInfo) o;

        return audio != null ? audio.equals(that.audio) : that.audio == null;
    }

    @Override
    public int hashCode() {
        return audio != null ? audio.hashCode() : 0;
    }


    /**
     * Maps key to audio._id and durationStr to audio.duration; audio.md5 and audio.type remain
     * null. A null argument throws NullPointerException on the first read.
     */
    public CmMediaDetailInfo(GlobalMusicInfo globalMusicInfo) {
        title = globalMusicInfo.mainTitle;
        subtitle = globalMusicInfo.subTitle;
        backgroundColor = globalMusicInfo.backColor;

        audio = new ClassicalMusicDetailModel.AudioInfo();
        musicCover = globalMusicInfo.cover;
        audio.duration = globalMusicInfo.durationStr;
        audio.size = globalMusicInfo.size;
        audio.url = globalMusicInfo.musicUrl;
        audio._id = globalMusicInfo.key;
    }

    /**
     * Builds the same shape as the GlobalMusicInfo constructor but reads each value through the
     * wrapper's getters, again leaving md5 and type unset.
     */
    public CmMediaDetailInfo(ClassicMusicCollectionInfo.WrapperList wrapperList) {
        title = wrapperList.getTitle();
        subtitle = wrapperList.getSubtitle();
        backgroundColor = wrapperList.getBackgroundColor();

        audio = new ClassicalMusicDetailModel.AudioInfo();
        musicCover = wrapperList.getCover();
        audio.duration = wrapperList.getDuration();
        audio.size = wrapperList.getSize();
        audio.url = wrapperList.getUrl();
        audio._id = wrapperList.get_id();
    }

    @Override
    public String toString() {
        return "CmMediaDetailInfo{" +
                "audio=" + audio +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", musicCover='" + musicCover + '\'' +
                '}';
    }
}
