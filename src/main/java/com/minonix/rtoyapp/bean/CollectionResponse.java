/*
 * Read-only favourite record: id, parent id, title, url, thumbnail, description, length, favourite
 * id, src, play type and category name. HomePageCenterData has a field of the same name for each
 * of these.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * One favourite as the toy cloud lists it.
 */
public class CollectionResponse implements Serializable {
    private int id;
    private int pid;
    private String title;
    private String url;
    private String thumb;
    private String description;
    /**
     * Kept as text, the same type as HomePageCenterData's length.
     */
    private String length;
    /**
     * HomePageCenterData reads a favoriteId above zero as favourited.
     */
    private int favoriteId;
    private String src;
    private String playType;
    private String categoryName;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public String getLength() {
        return length;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public String getSrc() {
        return src;
    }

    public String getPlayType() {
        return playType;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
