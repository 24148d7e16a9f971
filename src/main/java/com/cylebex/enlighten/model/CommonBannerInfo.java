/*
 * Carries an image URL and a link as two public strings, with no logic.
 */
package com.cylebex.enlighten.model;

public class CommonBannerInfo {
    public String imgUrl;
    public String link;
}
