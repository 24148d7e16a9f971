package com.cylebex.enlighten.bean;

/**
 * Definition of parsed data record unread message count.
 */
public class UnreadMsgCountInfo {
    /**
     * Defaults to 0, so an unset count reads the same as zero.
     */
    public int count;
    public int ignoreCount;
}
