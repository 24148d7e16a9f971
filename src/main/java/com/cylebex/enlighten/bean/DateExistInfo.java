/*
 * Holds a date string together with a flag saying whether something exists on that date.
 */
package com.cylebex.enlighten.bean;

public class DateExistInfo {
    public String date;
    public boolean isExist;
}
