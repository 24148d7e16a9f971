package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class HomePageCenterData implements Serializable {
    private String act;
    private int pid;
    private String childs;
    private String url;
    private int id;
    private String title;
    private int favoriteId;
    private boolean favorite;
    private String categoryName;
    private String cateImageUrl;
    private String src;
    private String resourcesKey;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public int getPid() {
        return pid;
    }

    public String getChilds() {
        return childs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCateImageUrl() {
        return cateImageUrl;
    }

    public void setCateImageUrl(String cateImageUrl) {
        this.cateImageUrl = cateImageUrl;
    }

    public String getSrc() {
        return src;
    }

    public String getResourcesKey() {
        return resourcesKey;
    }

    private String length;

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
