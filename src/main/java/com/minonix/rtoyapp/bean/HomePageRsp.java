/*
 * Home page answer wrapping a list of its own nested HomePageCateItem, a smaller item with only
 * id, title, img and act, each with a setter.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's answer: its item list.
 */
public class HomePageRsp implements Serializable {
    /**
     * Holds the nested type below, not the top-level bean HomePageCateItem of the same name, so
     * the two must not be mixed up in imports.
     */
    private List<HomePageCateItem> list;

    public List<HomePageCateItem> getList() {
        return list;
    }

    /**
     * One home-page item as the answer carries it.
     */
    public static class HomePageCateItem implements Serializable {
        private int id;
        private String title;
        private String img;
        private String act;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }
    }
}
