/*
 * Book list plus new-user and today's punch flags and today's index; the list starts empty rather
 * than null.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;
import java.util.List;

public class BookDataInfo {
	public List<BookInfo> list = new ArrayList<>();
	public boolean newUser;
	public boolean todayPunchStatus;
	public int todayBookIndex;

}
