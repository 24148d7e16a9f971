/*
 * Serializable pair of an avatar and a line of text shown as one barrage item.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;

public class Barrage implements Serializable {
	public String avatar;
	public String text;

	public Barrage(String avatar, String text) {
		this.avatar = avatar;
		this.text = text;
	}
}
