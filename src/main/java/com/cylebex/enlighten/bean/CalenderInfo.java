/*
 * Holds one cell of a calendar grid. A cell is either a blank filler made by the one-argument
 * constructor, or a dated day with its weekday and a today flag, plus mutable selection and class
 * markers. Equality and hashing use only year, month and day, so a copy that is chosen or marked
 * with a class still matches the same date in collections.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class CalenderInfo implements Serializable {

    private static final long serialVersionUID = -2803744344016174131L;

    public int year;
    public int month;
    public int day;//第几天
    public boolean isChoose;
    public boolean hasClass;
    public boolean isBlank;
    public int dayOfWeek;//星期几
    public boolean isToday;

    /**
     * Blank cells leave year, month and day at 0, so any two blank cells compare equal and share
     * one hash.
     */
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
