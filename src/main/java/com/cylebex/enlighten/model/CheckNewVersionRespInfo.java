/*
 * Result of a version check: a flag, the version, description text and a download link.
 */
package com.cylebex.enlighten.model;

public class CheckNewVersionRespInfo {
	public String content;
	public String version;
	public String downloadUrl;
	public boolean hasNewVersion;
}
