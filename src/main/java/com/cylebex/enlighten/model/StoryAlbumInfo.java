/*
 * Holds one story album's label, name, id, cover, count, image, type, background color, links and
 * lock flag.
 */
package com.cylebex.enlighten.model;

public class StoryAlbumInfo {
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
