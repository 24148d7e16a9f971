/*
 * Carries a single count, which reads 0 when never set.
 */
package com.cylebex.enlighten.bean;

public class RedDotInfo {
    //非点赞信息数量
    public int redDot;
}
