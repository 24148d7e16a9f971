/*
 * Serializable book detail model holding text and styling fields, an audio and a note attachment,
 * barrage lines, golden sentences, and punch and share texts. It can be built empty or from a
 * GlobalMusicInfo. Two instances are equal exactly when their _id values are.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;
import java.util.List;

public class BookDetailInfo implements Serializable {
	public String _id;
	public String content;
	public String title;
	public String subtitle;
	public String backgroundColor;
	public BookAudioInfo audio;
	public String views;
	public String cover;
	public NoteInfo note;
	public String qrCode;
	public List<Barrage> barrage;
	public int punchCanGetScore;
	public boolean guideShowed;
	public List<String> goldenSentence;
	public String commentsUrl;
	/**
	 * 分享元素，打卡书籍专用
	 */
	public String shareSlogan;
	public String unlockDate;
	public String shareBookCountDesc;
	public String punchStatus;
	public String sharePunchTag;
	/**
	 * punchStatus="done" 时有
	 */
	public String sharePunchTitle;
	public String sharePunchSubtitle;
	public String sharePunchBottomContent;
	public String sharePunchBottomSubContent;
	public String punchImage;
	public String punchContent;
	public int index;
	public boolean isSameDay;
	public long now;

	public BookDetailInfo() {

	}

	/**
	 * Copies key into _id and loadUrl into content, and puts the duration, URL and size into a new
	 * audio object; md5 and all other fields stay null or default.
	 */
	public BookDetailInfo(GlobalMusicInfo bean) {
		BookAudioInfo bookAudioInfo = new BookAudioInfo(bean.durationStr, bean.musicUrl, bean.size);
		this._id = bean.key;
		this.cover = bean.cover;
		this.title = bean.mainTitle;
		this.subtitle = bean.subTitle;
		this.backgroundColor = bean.backColor;
		this.audio = bookAudioInfo;
		this.content = bean.loadUrl;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		// Compares by _id alone, so two instances with null ids are equal; hashCode uses the same
		// field, with 0 for null, to stay consistent.
		return _id != null ? _id.equals(((BookDetailInfo) obj)._id) : ((BookDetailInfo) obj)._id == null;
	}

	@Override
	public int hashCode() {
		return _id != null ? _id.hashCode() : 0;
	}

	public static class NoteInfo implements Serializable {
		public String cover;
		public String url;
		public String duration;
		public String md5;
		public String size;
	}

	public static class BookAudioInfo implements Serializable {
		public String duration;
		public String url;
		public String md5;
		public String size;

		public BookAudioInfo(String duration, String url, String size) {
			this.duration = duration;
			this.url = url;
			this.size = size;
		}
		public BookAudioInfo() {

		}
	}
}
