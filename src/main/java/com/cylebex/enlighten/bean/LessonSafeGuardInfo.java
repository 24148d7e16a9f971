/*
 * Carries a titled text block plus a show flag that defaults to false.
 */
package com.cylebex.enlighten.bean;

public class LessonSafeGuardInfo {
    public String title;
    public String content;
    public boolean show;
}
