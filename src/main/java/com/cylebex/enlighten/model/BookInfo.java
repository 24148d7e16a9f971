/*
 * Data holder for one book list entry, with its display fields, status, an optional video and a
 * check flag.
 */
package com.cylebex.enlighten.model;

public class BookInfo {
	public String _id;
	public int index;
	public int views;
	public String title;
	public String cover;
	public String subtitle;
	public String themeColor;
	public String backgroundColor;
	public String unlockDate;
	public String tag;
	public String status;
	public String tabCover;
	public String punchStatus;
	public VideoInfo video;
	public String type;
	public String moduleName;
	public String url;
	public boolean isCheck;

	public BookInfo() {
	}

	/**
	 * Builds an entry that carries only a type and leaves every other field at its default.
	 */
	public BookInfo(String type) {
		this.type = type;
	}

	public static class VideoInfo {
		public String md5;
		public String size;
		public String url;
		public String duration;
		public String cover;
	}
}
