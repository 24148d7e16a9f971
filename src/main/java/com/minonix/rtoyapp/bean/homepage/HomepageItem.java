package com.minonix.rtoyapp.bean.homepage;


/**
 * One row of the toy home page list: its view type and the data it shows.
 */
public class HomepageItem<T> {
    private int type;
    private T data;
    private String id;
    private String starTotal;

    public HomepageItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(String starTotal) {
        this.starTotal = starTotal;
    }
}
