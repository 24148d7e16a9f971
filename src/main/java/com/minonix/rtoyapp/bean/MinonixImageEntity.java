/*
 * Image or video entry filled through setters: category, id, thumbnail, content and a video flag.
 * Only thumb can be read back within this class.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class MinonixImageEntity implements Serializable {
    private int category;
    private String thumb;

    public void setCategory(int category) {
        this.category = category;
    }

    public String getThumb() {
        return thumb;
    }

    private int id;
    private String content;
    /**
     * Its setter is setIsVideo, and no getter exists.
     */
    private boolean isVideo;

    public void setId(int id) {
        this.id = id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
