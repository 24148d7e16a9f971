/*
 * Holds two lists of plain public-field records, banners and entries, with no logic of its own;
 * both lists stay null until assigned, so readers must check for null first.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class HomeQuickEntryInfo {
    public List<Banner> banner;
    public List<Entry> entry;

    public static class Banner {
        public String imageUrl;
        public String title;
        public String url;
        public String id;
    }

    public static class Entry {
        public List<String> imgs;
        public String tag;
        public String text;
        public String url;
    }
}
