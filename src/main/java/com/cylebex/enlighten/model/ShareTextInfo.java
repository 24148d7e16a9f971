/*
 * Holds an id, a main title, a subtitle and the target link for a share.
 */
package com.cylebex.enlighten.model;

/**
 * @description
 * 分享的文字信息
 */
public class ShareTextInfo {

    public String id;
    public String mainTitle;
    public String subTitle;
    public String target; // 分享所需链接
}
