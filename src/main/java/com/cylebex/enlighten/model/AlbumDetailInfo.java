/*
 * Data holder for an album's type, name, lock state, subtitle and tracks; the track list starts
 * empty, not null.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailInfo {
    public String type;
    public String name;
    public boolean isLock;
    public String subTitle;
    public List<MusicInfo> album = new ArrayList<>();
}
