/*
 * Holds one page of parent-class results: a total, filter labels as GameCategoryItem and page
 * items.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class ParentClassItem {
    public int total;
    /**
     * Both lists start empty rather than null, so a new instance can be iterated at once.
     */
    public List<GameCategoryItem> label = new ArrayList<>();
    public List<PageItem> list = new ArrayList<>();

    /**
     * One entry with play count, size, duration, cover, name, audio URL, md5, update time and id.
     */
    public static class PageItem {
        public long playCount;
        public String size;
        public String duration;
        public String cover;
        public String name;
        public String radioUrl;
        public String md5;
        public String updateTime;
        public String _id;
    }
}
