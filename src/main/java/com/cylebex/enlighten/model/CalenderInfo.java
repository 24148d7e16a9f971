/*
 * One calendar cell: either a blank filler or a dated day with its weekday, plus flags for today,
 * chosen and has-class.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class CalenderInfo implements Serializable {
	private static final long serialVersionUID = -2803744344016174131L;

	public boolean isBlank;
	public int year;
	public int month;
	public int day;
	public int dayOfWeek;
	public boolean isToday;
	public boolean isChoose;
	public boolean hasClass;

	public CalenderInfo(boolean isBlank) {
		this.isBlank = isBlank;
	}

	public CalenderInfo(int year, int month, int day, int dayOfWeek, boolean isToday) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.dayOfWeek = dayOfWeek;
		this.isToday = isToday;
	}

	/**
	 * Equality and the hash use only year, month and day, so the chosen or class flags never
	 * affect lookups. Two blank cells both hold 0, 0, 0 and so compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CalenderInfo that = (CalenderInfo) o;

		if (year != that.year) {
			return false;
		}
		if (month != that.month) {
			return false;
		}
		return day == that.day;
	}

	@Override
	public int hashCode() {
		int result = year;
		result = 31 * result + month;
		result = 31 * result + day;
		return result;
	}
}
