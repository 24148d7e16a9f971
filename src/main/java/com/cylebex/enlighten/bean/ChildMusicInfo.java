/*
 * Describes one children's song lesson: its remote audio, cover and lyric addresses, the matching
 * local file paths, its day and theme, and its playback state. It extends
 * BaseTitleItemDecorationInfo. It can be built empty, from a name alone, with every field, or from
 * a GlobalMusicInfo. Identity rests only on musicName, so equals and hashCode treat two entries
 * with the same name as the same song, whatever their lesson id or paths.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

public class ChildMusicInfo extends BaseTitleItemDecorationInfo {
  private static final long serialVersionUID = -4234369631265690317L;
  // 课程 id 在数据库中的唯一标示
  private Long id;
  // 课程 id
  public String lessonId;
  // 主标题的中文名
  public String zhName;
  // 小标题
  public String tag;
  // 主标题
  public String musicName;
  // 主标题背景图
  public String musicCover;
  // 歌词文件
  public String musicLyricUrl;
  // 音频
  public String musicUrl;
  // 分享图
  public String shareImg;
  // 第几天
  public int day;
  // 主题名
  public String themeName;
  // 音频 md5 值
  public String md5;
  // 是否播放中
  public boolean isPlaying;
  // 封面图的本地存储路径
  public String coverPath;
  // 歌词文件的本地存储路径
  public String lyricPath;
  // 音频文件的本地存储路径
  public String musicPath;
  // 音频时长
  public long duration;

  /**
   * Sets only musicName, which is enough for a lookup key because equality uses that field alone.
   */
  public ChildMusicInfo(String musicName) {
    this.musicName = musicName;
  }

  /**
   * Uses instanceof rather than a class check, so a subclass instance with the same musicName also
   * compares equal; two null names count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChildMusicInfo)) {
      return false;
    }

    ChildMusicInfo that = (ChildMusicInfo) o;

    return musicName != null ? musicName.equals(that.musicName) : that.musicName == null;

  }

  /**
   * Agrees with equals: a null musicName hashes to 0, otherwise the name's String hash is used.
   */
  @Override
  public int hashCode() {
    return musicName != null ? musicName.hashCode() : 0;
  }

  /**
   * Sets all seventeen fields in declaration order, including the private id.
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

  public ChildMusicInfo() {
  }

  public String getCoverPath() {
    return coverPath;
  }

  /**
   * Maps a GlobalMusicInfo: key becomes lessonId, mainTitle becomes musicName, subTitle becomes
   * zhName, and cover becomes musicCover, plus the audio and lyric URLs. The day, md5, share
   * image, local paths and duration keep their defaults.
   */
  public ChildMusicInfo(GlobalMusicInfo info) {
    this.musicUrl = info.musicUrl;
    this.musicCover = info.cover;
    this.lessonId = info.key;
    this.musicName = info.mainTitle;
    this.zhName = info.subTitle;
    this.musicLyricUrl = info.lyricUrl;
  }

  public int getDay() {
    return day;
  }

  public long getDuration() {
    return duration;
  }

  /**
   * id is the only private field here, so it can be reached only through getId and setId.
   */
  public Long getId() {
    return id;
  }

  public boolean getIsPlaying() {
    return isPlaying;
  }

  public String getLessonId() {
    return lessonId;
  }

  public String getLyricPath() {
    return lyricPath;
  }

  public String getMd5() {
    return md5;
  }

  public String getMusicCover() {
    return musicCover;
  }

  public String getMusicLyricUrl() {
    return musicLyricUrl;
  }

  public String getMusicName() {
    return musicName;
  }

  public String getMusicPath() {
    return musicPath;
  }

  public String getMusicUrl() {
    return musicUrl;
  }

  public String getShareImg() {
    return shareImg;
  }

  public String getTag() {
    return tag;
  }

  public String getThemeName() {
    return themeName;
  }

  public String getZhName() {
    return zhName;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath = coverPath;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * isPlaying is not part of equality, so toggling it keeps the entry equal to any other entry
   * with the same musicName.
   */
  public void setIsPlaying(boolean isPlaying) {
    this.isPlaying = isPlaying;
  }

  public void setLessonId(String lessonId) {
    this.lessonId = lessonId;
  }

  public void setLyricPath(String lyricPath) {
    this.lyricPath = lyricPath;
  }

  public void setMd5(String md5) {
    this.md5 = md5;
  }

  public void setMusicCover(String musicCover) {
    this.musicCover = musicCover;
  }

  public void setMusicLyricUrl(String musicLyricUrl) {
    this.musicLyricUrl = musicLyricUrl;
  }

  public void setMusicName(String musicName) {
    this.musicName = musicName;
  }

  public void setMusicPath(String musicPath) {
    this.musicPath = musicPath;
  }

  public void setMusicUrl(String musicUrl) {
    this.musicUrl = musicUrl;
  }

  public void setShareImg(String shareImg) {
    this.shareImg = shareImg;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }

  public void setZhName(String zhName) {
    this.zhName = zhName;
  }
}
