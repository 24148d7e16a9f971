/*
 * Serializable, read-only description of one playing item. It holds the category, item and
 * favourite ids, title, source and url, length, category name and image, and flags for favourite
 * state, whether the item can be favourited, and three children flags (history, morning, night).
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class PlayInfoContent implements Serializable {
    private int catid;
    private int id;
    private String url;
    private int favoriteId;
    private String title;
    private String src;
    /**
     * Length is kept as text, not as a number.
     */
    private String length;
    /**
     * The favourite state, read through isFarorite; favAble says whether it can be favourited at
     * all.
     */
    private boolean farorite;
    private String cname;
    private String cateImageUrl;
    private boolean favAble;
    private boolean childrenHistory;
    private boolean childrenMorning;
    private boolean childrenNight;

    public int getCatid() {
        return catid;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public String getTitle() {
        return title;
    }

    public String getSrc() {
        return src;
    }

    public String getLength() {
        return length;
    }

    public boolean isFarorite() {
        return farorite;
    }

    public String getCname() {
        return cname;
    }

    public String getCateImageUrl() {
        return cateImageUrl;
    }

    public boolean isFavAble() {
        return favAble;
    }

    public boolean isChildrenHistory() {
        return childrenHistory;
    }

    public boolean isChildrenMorning() {
        return childrenMorning;
    }

    public boolean isChildrenNight() {
        return childrenNight;
    }
}
