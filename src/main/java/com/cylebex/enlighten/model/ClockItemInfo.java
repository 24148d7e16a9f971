/*
 * Pairs a name with a millisecond time value, both set by the only constructor and left as public
 * mutable fields.
 */
package com.cylebex.enlighten.model;

public class ClockItemInfo {
    public String name;
    public long timeMillis;

    public ClockItemInfo(String name, long timeMillis) {
        this.name = name;
        this.timeMillis = timeMillis;
    }
}
