/*
 * Serializable holder for a single title name, with an explicit no-argument constructor.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class BaseTitleItemDecorationInfo implements Serializable {
	public String titleName;
	public BaseTitleItemDecorationInfo() {
	}
}
