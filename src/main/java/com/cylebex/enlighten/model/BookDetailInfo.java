/*
 * Serializable record for one book's details: text, cover, colours, unlock data, audio, share and
 * punch texts, barrage items and a note. It can be built empty or from a GlobalMusicInfo, which
 * fills only the id, cover, titles, background colour, audio and content. Two records are equal
 * exactly when their _id values are equal, with two nulls counting as equal, and hashCode follows
 * the same id.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;

import java.io.Serializable;
import java.util.List;

public class BookDetailInfo implements Serializable {
	public String _id;
	public String title;
	public String subtitle;
	public String cover;
	public String content;
	public String backgroundColor;

	public int index;
	public String unlockDate;
	public boolean isSameDay;
	public String qrCode;
	public BookAudioInfo audio;
	public String views;

	public boolean guideShowed;
	public List<String> goldenSentence;

	public int punchCanGetScore;
	public String sharePunchTitle;
	public String sharePunchSubtitle;
	public String sharePunchTag;
	public String sharePunchBottomContent;
	public String sharePunchBottomSubContent;
	public String shareBookCountDesc;
	public String shareSlogan;
	public String commentsUrl;
	public long now;
	public String punchImage;
	public String punchContent;
	public String punchStatus;
	public List<Barrage> barrage;
	public NoteInfo note;

	public BookDetailInfo() {

	}

	/**
	 * Maps the music's key into _id and its loadUrl into content, and builds the audio from its
	 * duration text, address and size; all other fields keep their defaults.
	 */
	public BookDetailInfo(GlobalMusicInfo info) {
		BookAudioInfo audioInfo = new BookAudioInfo(info.durationStr, info.musicUrl, info.size);

		this._id = info.key;
		this.cover = info.cover;
		this.title = info.mainTitle;
		this.subtitle = info.subTitle;
		this.backgroundColor = info.backColor;
		this.audio = audioInfo;
		this.content = info.loadUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		BookDetailInfo that = (BookDetailInfo) o;

		// Only _id is compared, so records that differ in every other field still count as equal,
		// for example in a list lookup or a set.
		return _id != null ? _id.equals(that._id) : that._id == null;
	}

	@Override
	public int hashCode() {
		return _id != null ? _id.hashCode() : 0;
	}

	public static class NoteInfo implements Serializable {
		public String duration;
		public String cover;
		public String url;
		public String size;
		public String md5;
	}

	public static class BookAudioInfo implements Serializable {
		public String duration;
		public String url;
		public String md5;
		public String size;

		public BookAudioInfo() {
		}

		public BookAudioInfo(String duration, String url, String size) {
			this.duration = duration;
			this.url = url;
			this.size = size;
		}
	}
}
