/*
 * Pairs a theme name with a checked flag that starts false.
 */
package com.cylebex.enlighten.model;

public class MagfBuildGuideThemeCategory {
    public String themeName;
    public boolean isCheck;
}
