package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own albums on the toy.
 */
public class CustomAlbumData implements Serializable {
    public List<CustomAlbumEntity> categories;
}
