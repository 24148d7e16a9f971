/*
 * Pairs a theme name with a list of ClassicMusicCollectionInfo.List entries. Because this class is
 * itself named List, the field and accessors must spell out java.util.List to refer to the
 * collection type.
 */
package com.cylebex.enlighten.bean.classicMusicCollection;

public class List {
    private String themeName;
    private java.util.List<ClassicMusicCollectionInfo.List> list;

    public java.util.List<ClassicMusicCollectionInfo.List> getList() {
        return list;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setList(java.util.List<ClassicMusicCollectionInfo.List> list) {
        this.list = list;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
