/*
 * Builds the data for a classical theme detail page from either a GlobalMusicInfo or a collection
 * WrapperList. It copies the titles, background color and cover, and packs the audio fields into a
 * new ClassicalMusicDetailModel.AudioInfo. Equality delegates to that audio object, which compares
 * only _id, so two pages for the same track match however their titles differ.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

/**
 * 古典主题详情页信息
 */
public class CmMediaDetailInfo {
    public ClassicalMusicDetailModel.AudioInfo audio;
    public String backgroundColor;
    public String title;
    public String subtitle;
    public String musicCover;

    /**
     * Leaves audio null; such instances equal each other, because equals treats two null audio
     * values as equal.
     */
    public CmMediaDetailInfo() {
    }

    /**
     * durationStr, size, musicUrl and key fill the audio object; its md5 and type stay null.
     */
    public CmMediaDetailInfo(GlobalMusicInfo info) {
        this.title = info.mainTitle;
        this.subtitle = info.subTitle;
        this.backgroundColor = info.backColor;
        audio = new ClassicalMusicDetailModel.AudioInfo();
        this.musicCover = info.cover;
        audio.duration = info.durationStr;
        audio.size = info.size;
        audio.url = info.musicUrl;
        audio._id = info.key;
    }

    /**
     * Same mapping as the GlobalMusicInfo constructor, but read through the WrapperList getters.
     */
    public CmMediaDetailInfo(ClassicMusicCollectionInfo.WrapperList info) {
        this.title = info.getTitle();
        this.subtitle = info.getSubtitle();
        this.backgroundColor = info.getBackgroundColor();
        audio = new ClassicalMusicDetailModel.AudioInfo();
        this.musicCover = info.getCover();
        audio.duration = info.getDuration();
        audio.size = info.getSize();
        audio.url = info.getUrl();
        audio._id = info.get_id();
    }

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
