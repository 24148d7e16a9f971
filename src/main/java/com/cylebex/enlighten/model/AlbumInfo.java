/*
 * Holds a total count and a list of albums, each with id, name, cover and a list of music ids.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {
    public int total;
    public List<Album> list;

    public static class Album {
        public String _id;
        public String name;
        public String cover;
        /**
         * Starts empty rather than null, so a new Album can be iterated or added to at once.
         */
        public List<String> musicIds = new ArrayList<>();
    }
}
