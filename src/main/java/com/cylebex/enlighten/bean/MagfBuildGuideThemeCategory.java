/*
 * Pairs a theme name with a selection flag that starts false.
 */
package com.cylebex.enlighten.bean;

public class MagfBuildGuideThemeCategory {
    public boolean isCheck;//tag是否选中
    public String themeName;
}
