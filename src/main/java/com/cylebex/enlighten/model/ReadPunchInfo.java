/*
 * Plain record of a reading punch: an index, a score, and an invite url and text.
 */
package com.cylebex.enlighten.model;

public class ReadPunchInfo {

    public int punchIndex;
    public int punchScore;
    public String inviteUrl;
    public String inviteContent;
}
