/*
 * Holds a radio entry's name, id, audio URL and md5 string.
 */
package com.cylebex.enlighten.model;

public class MainRadioItem {
    public String name;
    public String _id;
    public String radioUrl;
    public String md5;
}
