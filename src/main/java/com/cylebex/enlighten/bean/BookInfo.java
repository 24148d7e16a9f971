/*
 * Book list entry with display fields, an optional video, a view count and a check flag; the
 * one-argument constructor sets only type.
 */
package com.cylebex.enlighten.bean;

public class BookInfo {
	public String _id;
	public String title;
	public String subtitle;
	public String cover;
	public String url;
	public String tabCover;
	public String backgroundColor;
	public String themeColor;
	public VideoInfo video;
	public int views;
	/**
	 * 适用于绘本解读，热门绘本推荐
	 */
	public String tag;
	/**
	 * 绘本解读需求 绘本解读的ICON需要与“绘本讲读”相匹配
	 */
	public String moduleName;
	/**
	 * 老年打卡专用
	 */
	public String unlockDate;
	public String status;
	//0表示未打卡，1表示已打卡
	public String punchStatus;
	//标记当前release图标在数组中的位置
	public int index;
	/**
	 * course=课程列表，book=绘本讲读，video=视频封面
	 */
	public String type;

	public BookInfo() {

	}

	public BookInfo(String type) {
		this.type = type;
	}

	/**
	 * Neither constructor sets this, so it starts false.
	 */
	public boolean isCheck;

	/**
	 * Video attachment with URL, cover, duration, md5 and size strings.
	 */
	public static class VideoInfo {
		public String url;
		public String cover;
		public String duration;
		public String md5;
		public String size;
	}

}
