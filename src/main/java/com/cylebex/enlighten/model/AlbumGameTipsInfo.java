/*
 * Holds a total, a link, a VIP flag and game entries, each with age and VIP level; the list starts
 * null.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class AlbumGameTipsInfo {
	public int total;
	public String preLink;
	public boolean isVip; // 是否VIP
	public List<GameTipsInfo> list;

	public static class GameTipsInfo {
		public String _id;
		public String name;
		public String bkColour;
		public int age;
		public int vipLevel;
	}
}
