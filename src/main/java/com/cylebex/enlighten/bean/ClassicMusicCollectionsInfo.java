/*
 * Holds a classic music collection's display data: its name, plus a cover and a background stored
 * as int values. The fields are public and are also wrapped by plain getters and setters.
 */
package com.cylebex.enlighten.bean;

public class ClassicMusicCollectionsInfo {

    public int collectionCover;
    public int collectionBg;
    public String collectionName;

    public int getCollectionBg() {
        return collectionBg;
    }

    public int getCollectionCover() {
        return collectionCover;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionBg(int collectionBg) {
        this.collectionBg = collectionBg;
    }

    public void setCollectionCover(int collectionCover) {
        this.collectionCover = collectionCover;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }
}
