package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A search answer: songs (with the key their playing needs) or albums.
 */
public class SearchSourceData implements Serializable {
    public List<PlayResourceEntity> resources;
    public String resourcesKey;
    public List<AlbumEntity> albums;
}
