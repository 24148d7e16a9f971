/*
 * Holds the name and URL for an invite entry.
 */
package com.cylebex.enlighten.model;

public class InviteInfo {
    public String name;
    public String url;
}
