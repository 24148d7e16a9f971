/*
 * Plain holder pairing a name string with a value string.
 */
package com.cylebex.enlighten.model;

public class CenterInfo {
	public String name;
	public String value;
}
