/*
 * Holds one story's name, URL, cover and id.
 */
package com.cylebex.enlighten.model;

public class StoryInfo {
    public String name;
    public String url;
    public String cover;
    public String _id;
}
