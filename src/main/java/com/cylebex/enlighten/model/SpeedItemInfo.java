/*
 * Pairs a display label with a float speed multiplier. The constructor stores both without any
 * checks.
 */
package com.cylebex.enlighten.model;

public class SpeedItemInfo {

    public String name;// 倍速显示文案
    public float times;

    public SpeedItemInfo(String name, float times) {
        this.name = name;
        this.times = times;
    }
}
