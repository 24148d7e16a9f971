/*
 * Data holder for a two-level category tree. Each category holds child groups, and each child
 * group holds its own list of MrcBookItem lessons.
 */
package com.cylebex.enlighten.bean.mrc;

import java.util.List;

public class BookCategoryItem {
    public String _id;

    public String name;

    public List<Children> children;

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public static class Children {
        public String _id;

        public String name;

        public List<MrcBookItem> lessons;
    }
}
