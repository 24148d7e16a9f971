/*
 * Pairs a date string with a flag saying whether it exists.
 */
package com.cylebex.enlighten.model;

public class DateExistInfo {
    public String date;
    public boolean isExist;
}
