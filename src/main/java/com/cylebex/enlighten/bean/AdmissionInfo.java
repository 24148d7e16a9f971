/*
 * Data holder for an admission prompt: whether to show it, plus its title and body text.
 */
package com.cylebex.enlighten.bean;

//是否入场券
public class AdmissionInfo {
	public boolean needShow;
	public String title;

	public String content;
}
