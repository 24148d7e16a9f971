/*
 * Describes a book category whose child groups each carry their own MrcBookItem lessons; only
 * cover is private behind accessors.
 */
package com.cylebex.enlighten.model.mrc;

import java.util.List;

public class BookCategoryItem {

    public String _id;
    public String name;
    private String cover;
    public List<Children> children;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public static class Children{
        public String _id;
        public String name;
        public List<MrcBookItem> lessons;
    }

}
