/*
 * Holds one music album's label, name, id, cover, track count, image, type, background color,
 * links, assist field and lock flag.
 */
package com.cylebex.enlighten.model;

public class MusicAlbumInfo {
    public String label;
    public String name;
    public String albumId;
    public String cover;
    public int count;
    public String img;
    public String type;
    public String bkColor;
    public String preLink;
    public String firendAssist;
    public boolean isLock;
}
