/*
 * Serializable pair of an avatar string and a text line, both set by the constructor.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;

public class Barrage implements Serializable {
	public Barrage(String avatar, String text) {
		this.avatar = avatar;
		this.text = text;
	}

	public String avatar;
	public String text;
}
