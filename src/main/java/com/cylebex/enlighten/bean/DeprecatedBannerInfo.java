/*
 * Deprecated holder pairing a banner image URL with its link target.
 */
package com.cylebex.enlighten.bean;

@Deprecated
public class DeprecatedBannerInfo {
    public String imgUrl;
    public String link;
}
