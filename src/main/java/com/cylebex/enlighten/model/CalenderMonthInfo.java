/*
 * Groups a month label with its calendar cells, which start as an empty list.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.CalenderInfo;

import java.util.LinkedList;

/**
 * Description:日历信息
 */
public class CalenderMonthInfo {
	public String month;
	public LinkedList<CalenderInfo> calenderInfos = new LinkedList<>();
}
