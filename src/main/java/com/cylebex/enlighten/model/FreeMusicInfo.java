/*
 * Holds one free-music entry: id, title, cover, name, image, URL and its music list.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class FreeMusicInfo {
    public String _id;
    public String title;
    public String cover;
    public String name;
    public String img;
    public String url;
    /**
     * Starts empty rather than null, so a new instance can be iterated without a null check.
     */
    public List<MusicInfo> musics = new ArrayList<>();
}
