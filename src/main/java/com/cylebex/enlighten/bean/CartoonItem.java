/*
 * Holds a cartoon's id, url and cover; transformToVideo copies only url and cover into a new
 * VideoInfo.
 */
package com.cylebex.enlighten.bean;

public class CartoonItem {
  public String _id;
  public String url;
  public String cover;

  public VideoInfo transformToVideo() {
    VideoInfo info = new VideoInfo();
    info.video264 = this.url;
    info.videoCover = this.cover;
    return info;
  }
}
