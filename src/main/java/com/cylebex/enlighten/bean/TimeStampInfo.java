package com.cylebex.enlighten.bean;

/**
 * Definition of TimeStamp information.
 */

public class TimeStampInfo {
    /**
     * Stays 0 if never assigned; the unit is whatever the source supplies.
     */
    public long timestamp;
}
