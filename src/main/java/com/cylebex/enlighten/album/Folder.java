package com.cylebex.enlighten.album;

import java.util.ArrayList;

/**
 * A folder of the device's media store and the media in it, newest first as the loader adds them.
 */
public class Folder {

    public String name;

    private final ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    public void addMedias(Media media) {
        medias.add(media);
    }

    /**
     * The first media, shown as the folder's cover; null for an empty folder.
     */
    public Media getCover() {
        return medias.isEmpty() ? null : medias.get(0);
    }
}
