package com.cylebex.enlighten.bean;

/**
 * Definition of parsed data record version info of update.
 */
public class VersionInfo {
    /**
     * isForce and needUpdate are separate flags; both default to false.
     */
    public String  content;
    public boolean isForce;
    public boolean needUpdate;
    public String  downloadUrl;
    public String  version;
}
