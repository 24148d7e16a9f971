/*
 * Groups a community id, an operation name, an account, a QR code and a path as public string
 * fields, with no logic.
 */
package com.cylebex.enlighten.model;

public class CommunityQrcodeInfo {
    public String communityId;
    public String operationName;
    public String wechatAccount;
    public String qrcode;
    public String mpPath;
}
