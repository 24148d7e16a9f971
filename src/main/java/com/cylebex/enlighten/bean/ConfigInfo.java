/*
 * Holds a long interval and a boolean finished flag in private fields, exposed as a Serializable
 * bean through getters and setters.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
  private long ubInterval;
  private boolean isMeFinished;

  public long getUbInterval() {
    return ubInterval;
  }

  public void setUbInterval(long ubInterval) {
    this.ubInterval = ubInterval;
  }

  public boolean isMeFinished() {
    return isMeFinished;
  }

  public void setMeFinished(boolean meFinished) {
    isMeFinished = meFinished;
  }
}
