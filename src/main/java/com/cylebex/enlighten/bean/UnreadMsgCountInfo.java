package com.cylebex.enlighten.bean;

/**
 * Unread messages: count is shown on the badge; ignoreCount counts those under a muted type.
 */
public class UnreadMsgCountInfo {
    public int count;
    public int ignoreCount;
}
