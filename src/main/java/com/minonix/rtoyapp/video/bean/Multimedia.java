/*
 * A media item identified by its file path, with a duration that getDurationFormat treats as
 * seconds and whose positive value marks a video. equals and hashCode use only the path, so the
 * adapter's selection map treats items with the same path as one. getVideoThumbnail keeps a
 * first-frame JPEG for .mp4 paths in the app's external cache directory and reuses it on later
 * calls.
 */
package com.minonix.rtoyapp.video.bean;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.minonix.rtoyapp.RToyApplication;
import com.minonix.rtoyapp.utils.BitmapUtil;

import java.io.File;
import java.io.Serializable;

public class Multimedia implements Serializable {

  private String path;
  private int duration;

  public Multimedia() {
  }

  public Multimedia(String path) {
    this.path = path;
  }

  public Multimedia(String path, int duration) {
    this.path = path;
    this.duration = duration;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  /**
   * For example, 125 gives "02:05"; minutes are not capped, so 3725 gives "62:05".
   */
  public String getDurationFormat() {
    int minutes = duration / 60;
    int second = duration % 60;
    return String.format("%02d:%02d", minutes, second);
  }

  public boolean isVideo() {
    return duration > 0;
  }

  /**
   * A null path or one not ending in .mp4 comes back unchanged.
   */
  public String getVideoThumbnail() {
    if (path == null || !path.endsWith(".mp4")) {
      return path;
    }
    // The cached file is named after the video's file name plus ".thumb", and an existing one is
    // returned without touching the video.
    File thumb = new File(RToyApplication.mApp.getExternalCacheDir(), new File(path).getName() + ".thumb");
    if (thumb.exists()) {
      return thumb.getAbsolutePath();
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      Bitmap bitmap = retriever.getFrameAtTime();
      BitmapUtil.saveJpeg(thumb.getAbsolutePath(), bitmap);
      bitmap.recycle();
    } catch (Exception e) {
      e.printStackTrace();
      // Removes a partly written file, so the check below falls back to the video path.
      thumb.delete();
    } finally {
      try { retriever.release(); } catch (java.io.IOException ignored) { }
    }
    return thumb.exists() ? thumb.getAbsolutePath() : path;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Multimedia) {
      Multimedia multimedia = (Multimedia) obj;
      if (multimedia != null) {
        return TextUtils.equals(multimedia.path, path);
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null and empty paths both hash to 0.
    return TextUtils.isEmpty(path) ? 0 : path.hashCode();
  }
}
