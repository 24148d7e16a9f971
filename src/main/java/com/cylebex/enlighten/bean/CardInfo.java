/*
 * Carries one word card: the word, its meaning, the remote video and cover addresses, their local
 * file paths, and whether the video has been watched. Apart from cardId, which is private and
 * reachable only through its accessors, every field is public, so callers may read and write
 * either directly or through the getters and setters.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class CardInfo implements Serializable{
  private static final long serialVersionUID = -1626637012121804228L;
  private Long cardId;
  public String word;
  public String mean;
  public String videoUrl;
  public String videoCover;
  public String videoPath;
  public String coverPath;
  public boolean isWatched;
  public String _id;



  /**
   * Fills every field at once; the argument order puts _id before videoPath and coverPath, unlike
   * the field order, so positional calls must follow this order.
   */
  public CardInfo(Long cardId, String word, String mean, String videoUrl, String videoCover, String _id, String videoPath, String coverPath, boolean isWatched) {
    this.cardId = cardId;
    this.word = word;
    this.mean = mean;
    this.videoUrl = videoUrl;
    this.videoCover = videoCover;
    this._id = _id;
    this.videoPath = videoPath;
    this.coverPath = coverPath;
    this.isWatched = isWatched;
  }

  /**
   * Leaves every reference null and isWatched false until set through the setters or public
   * fields.
   */
  public CardInfo() {
  }

  public Long getCardId() {
    return cardId;
  }

  public String getCoverPath() {
    return coverPath;
  }

  public boolean getIsWatched() {
    return isWatched;
  }

  public String getMean() {
    return mean;
  }

  public String getVideoCover() {
    return videoCover;
  }

  public String getVideoPath() {
    return videoPath;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public String getWord() {
    return word;
  }

  public String get_id() {
    return _id;
  }

  public void setCardId(Long cardId) {
    this.cardId = cardId;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath = coverPath;
  }

  public void setIsWatched(boolean isWatched) {
    this.isWatched = isWatched;
  }

  public void setMean(String mean) {
    this.mean = mean;
  }

  public void setVideoCover(String videoCover) {
    this.videoCover = videoCover;
  }

  public void setVideoPath(String videoPath) {
    this.videoPath = videoPath;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public void setWord(String word) {
    this.word = word;
  }

  public void set_id(String _id) {
    this._id = _id;
  }
}
