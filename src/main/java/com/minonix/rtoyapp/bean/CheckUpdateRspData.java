/*
 * Answer to an update check: download urls, file md5, a force flag, version, feature text and file
 * name, all read-only.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class CheckUpdateRspData implements Serializable {
    /**
     * A list, so one answer can carry more than one download url.
     */
    private List<String> url;
    private String md5;
    private boolean force;
    private String version;
    private String feature;
    private String fileName;

    public List<String> getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isForce() {
        return force;
    }

    public String getVersion() {
        return version;
    }

    public String getFeature() {
        return feature;
    }

    public String getFileName() {
        return fileName;
    }
}
