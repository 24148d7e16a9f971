/*
 * Cartoon entry whose transformToVideo copies its url and cover into a new video info.
 */
package com.cylebex.enlighten.model;

public class CartoonItem {
	public String _id;
	public String cover;
	public String url;


	public VideoInfo transformToVideo() {
		VideoInfo videoInfo = new VideoInfo();
		videoInfo.video264 = this.url;
		videoInfo.videoCover = this.cover;
		return videoInfo;
	}
}
