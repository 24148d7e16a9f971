/*
 * Plain holder for a title, body text and a flag for whether to show them.
 */
package com.cylebex.enlighten.model;

public class AdmissionInfo {
	public String title;
	public String content;
	public boolean needShow;
}
