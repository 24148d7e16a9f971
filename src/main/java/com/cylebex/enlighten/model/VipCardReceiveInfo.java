package com.cylebex.enlighten.model;

/**
 * Definition of VIP card receive information.
 */

public class VipCardReceiveInfo {
    /**
     * All text fields null and isShow false until assigned.
     */
    public String  title;
    public String  content;
    public boolean isShow;
    public String  label;
}
