/*
 * Holds one themed group of classic-music entries, pairing a theme name with a list of
 * ClassicMusicCollectionInfo.List items through plain accessors.
 */
package com.cylebex.enlighten.model.classicMusicCollection;

public class List {

    private String themeName;
    /**
     * Written as java.util.List because the simple name List here means this class itself.
     */
    private java.util.List<ClassicMusicCollectionInfo.List> list;

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public java.util.List<ClassicMusicCollectionInfo.List> getList() {
        return list;
    }

    public void setList(java.util.List<ClassicMusicCollectionInfo.List> list) {
        this.list = list;
    }


}
