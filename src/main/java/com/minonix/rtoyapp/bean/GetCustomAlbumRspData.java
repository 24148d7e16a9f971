/*
 * Read-only list of the toy's albums, each a CustomAlbum with id, title and image.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The albums kept on the toy itself.
 */
public class GetCustomAlbumRspData implements Serializable {
    private List<CustomAlbum> categories;

    public List<CustomAlbum> getCategories() {
        return categories;
    }

    /**
     * Static nested class, so instances need no outer GetCustomAlbumRspData and can be serialized
     * alone.
     */
    public static class CustomAlbum implements Serializable {
        private int id;
        private String title;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
