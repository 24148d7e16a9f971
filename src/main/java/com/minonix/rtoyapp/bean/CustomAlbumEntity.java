package com.minonix.rtoyapp.bean;

import java.io.Serializable;

/**
 * One of the user's own albums on the toy.
 */
public class CustomAlbumEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
