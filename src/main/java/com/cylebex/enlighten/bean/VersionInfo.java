package com.cylebex.enlighten.bean;

/**
 * The newest app version for this channel, and whether the user must or may update to it.
 */
public class VersionInfo {
    public String  content;
    public boolean isForce;
    public boolean needUpdate;
    public String  downloadUrl;
    public String  version;
}
