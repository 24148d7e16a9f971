/*
 * Model for a showcase post: text, tags, author, vote state and count, priority, pin flag and a
 * list of media resources. Resource and PlayInfo are Parcelables, so media can be passed between
 * Android components; GifPreview and RelateProduct are plain nested holders.
 */
package com.cylebex.enlighten.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BuyershowInfo {
	public String _id;
	public String title;
	public String description;
	public String contentUrl;
	public String tagAhead;//顶部标签，可为空
	public String tagBelow; // 底部标签，可为空
	public String goodType;
	public String theme;
	public String avatar;
	public String nickName;
	public String showInvitationUrl;
	public String goodId;
	public String __v;
	public ArrayList<Resource> resource;
	public String showAlias;
	public boolean isVoted;
	public long vote;
	public int priority;
	@Nullable
	public String goodsName;
	/**
	 * 是否开启投票，默认true
	 */
	public boolean online;
	/**
	 * 是否置顶 1置顶 0不置顶
	 */
	public int pined;

	public static class Resource implements Parcelable {
		public String _id;
		/**
		 * 可取值{video, image}
		 */
		public String type;
		public String cover;
		public String md5;
		public String size;
		public String duration;
		/**
		 * 类型为image的时候有值
		 */
		public String url;
		/**
		 * 视频播放地址，包含多个分辨率
		 */
		public List<PlayInfo> playInfo;
		/**
		 * 是否为多清晰度视频，不然播放的模式不一样
		 */
		public boolean isMultiBitrate;
		public GifPreview gifPreview;

		/**
		 * Reads in the same order writeToParcel writes, ending with playInfo and isMultiBitrate;
		 * both sides must change together.
		 */
		public Resource(Parcel in) {
			_id = in.readString();
			type = in.readString();
			cover = in.readString();
			md5 = in.readString();
			size = in.readString();
			duration = in.readString();
			url = in.readString();
			// Uses PlayInfo.CREATOR to rebuild the list that writeTypedList wrote; a null list
			// written there comes back as null.
			playInfo = in.createTypedArrayList(PlayInfo.CREATOR);
			// The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
			// back as true.
			isMultiBitrate = in.readByte() != 0;
		}

		public static final Creator<Resource> CREATOR = new Creator<Resource>() {
			@Override
			public Resource createFromParcel(Parcel in) {
				return new Resource(in);
			}

			@Override
			public Resource[] newArray(int size) {
				return new Resource[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(_id);
			dest.writeString(type);
			dest.writeString(cover);
			dest.writeString(md5);
			dest.writeString(size);
			dest.writeString(duration);
			dest.writeString(url);
			dest.writeTypedList(playInfo);
			dest.writeByte((byte) (isMultiBitrate ? 1 : 0));
		}
	}

	public static class GifPreview {
		public String type;
		public String url;
	}

	/**
	 * Prices are whole ints; for example, 1999 means 19.99 yuan.
	 */
	public static class RelateProduct {
		//关联商品名称
		public String name;
		//原价（分）
		public int originPrice;
		//促销价（分）
		public int cuttingPrice;
		//封面
		public String cover;
		//商品链接
		public String url;
	}

	public static class PlayInfo implements Parcelable {
		public String url;
		public String size;
		public String duration;
		public String definition;
		public String definitionName;

		/**
		 * Reads the five strings in the order writeToParcel writes them.
		 */
		public PlayInfo(Parcel in) {
			url = in.readString();
			size = in.readString();
			duration = in.readString();
			definition = in.readString();
			definitionName = in.readString();
		}

		public static final Creator<PlayInfo> CREATOR = new Creator<PlayInfo>() {
			@Override
			public PlayInfo createFromParcel(Parcel in) {
				return new PlayInfo(in);
			}

			@Override
			public PlayInfo[] newArray(int size) {
				return new PlayInfo[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(url);
			dest.writeString(size);
			dest.writeString(duration);
			dest.writeString(definition);
			dest.writeString(definitionName);
		}
	}
}
