/*
 * Wraps a single int redDot value, which is 0 when never set.
 */
package com.cylebex.enlighten.model;

public class RedDotInfo {

    public int redDot;
}
