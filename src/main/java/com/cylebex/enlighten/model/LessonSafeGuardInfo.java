/*
 * Holds a show flag, a title and a body text; show defaults to false, so nothing displays unless
 * it is set.
 */
package com.cylebex.enlighten.model;

public class LessonSafeGuardInfo {
    /**
     * 是否展示
     */
    public boolean show;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;
}
