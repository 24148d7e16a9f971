/*
 * Pairs a name with a time in milliseconds, both set by the constructor.
 */
package com.cylebex.enlighten.bean;

public class ClockItemInfo {

    public String name;
    public long timeMillis;

    public ClockItemInfo(String name, long timeMillis) {
        this.name = name;
        this.timeMillis = timeMillis;
    }

}
