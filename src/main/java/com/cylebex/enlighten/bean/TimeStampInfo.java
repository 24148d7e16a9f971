package com.cylebex.enlighten.bean;

/**
 * The server's current time, in milliseconds.
 */
public class TimeStampInfo {
    public long timestamp;
}
