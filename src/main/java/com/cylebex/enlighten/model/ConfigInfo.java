/*
 * Holds two settings, an interval as a long and a completion flag, behind getters and setters. It
 * is Serializable with no declared serialVersionUID, so the JVM derives one from the class's
 * shape.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class ConfigInfo implements Serializable {

    /**
     * 用户行为上传间隔
     */
    private long ubInterval;
    /**
     * 我的课程完结
     */
    private boolean isMeFinished;

    public long getUbInterval() {
        return ubInterval;
    }

    public void setUbInterval(long ubInterval) {
        this.ubInterval = ubInterval;
    }

    /**
     * Under JavaBeans naming, this is-prefixed accessor and setMeFinished expose the property as
     * meFinished, not isMeFinished.
     */
    public boolean isMeFinished() {
        return isMeFinished;
    }

    public void setMeFinished(boolean meFinished) {
        isMeFinished = meFinished;
    }
}
