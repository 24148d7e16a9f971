/*
 * Serializable, read-only holder of four strings: type, id, title and image. Nothing in the class
 * assigns them, so each getter returns null unless deserialization filled the field.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class OperationType implements Serializable {
    private String type;
    private String id;
    private String title;
    private String img;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
