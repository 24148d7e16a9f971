/*
 * Serializable holder for a single title name.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class BaseTitleItemDecorationInfo implements Serializable{
  public String titleName;
}
