/*
 * Pairs a speed label with its float playback-rate multiplier.
 */
package com.cylebex.enlighten.bean;

public class SpeedItemInfo {

    public String name;
    public float times;

    public SpeedItemInfo(String name, float times) {
        this.name = name;
        this.times = times;
    }
}
