/*
 * Book list plus today's index, punch status and a new-user flag; the list starts empty.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class BookDataInfo {
	public boolean newUser;
	public int todayBookIndex;
	public boolean todayPunchStatus;
	public List<BookInfo> list = new ArrayList<>();
}
