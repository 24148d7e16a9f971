/*
 * Data holder for one buyer's showcase post: an H5 link, priority, vote count, author and goods
 * data, and a list of media resources.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.PlayInfo;

import java.util.List;

public class BuyersShowInfo {
	public String contentUrl;//跳转H5链接
	public boolean online;
	public int priority;//优先级
	public String __v;
	public String theme;
	public String nickName;
	public String showAlias;
	public String goodType;
	public List<Resource> resource;
	public String tagAhead;
	public int pined;
	public String _id;
	public String avatar;
	public String goodsName;
	public int vote;//投票
	public String description;
	public String goodId;
	public String tagBelow;

	/**
	 * One media item of the post, with its address, checksum, cover, optional GIF preview and a
	 * list of play entries.
	 */
	public static class Resource {
		public String size;
		public String type;
		public String _id;
		public String duration;
		public String url;
		public String md5;
		public boolean isMultiBitrate;
		public List<PlayInfo> playInfo;
		public String cover;
		public GifPreview gifPreview;
	}

	public static class GifPreview {
		public String url;
		public String type;
	}

	/**
	 * Related product with its original and discounted prices, both held as whole numbers.
	 */
	public static class RelateProduct{
		public int cuttingPrice;//折后价
		public String name;
		public int originPrice;//原价
		public String url;
		public String cover;
	}
}
