/*
 * Serializable home-page category item. It holds title, images, description, id, module id, type,
 * preview, src, act and content, with hot, new, locked, resource and video flags. Most fields are
 * read-only, but lineLast, act and moudleId have setters. buildHomePageCenterData turns the item
 * into a HomePageCenterData entry.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class HomePageCateItem implements Serializable {
    private String title;
    private boolean hots;
    private boolean news;
    private String thumb;
    private String img;
    private String description;
    private int id;
    /**
     * Write-only here: set through setLineLast and never read inside this class.
     */
    private boolean lineLast;
    private boolean resource;
    /**
     * Settable, so the module id can be assigned after loading, in place of any loaded value.
     */
    private int moudleId;
    private boolean locked;
    private int type;
    private String preview;
    private String src;
    private boolean babyVideo;
    private String act;
    private String content;

    public String getTitle() {
        return title;
    }

    public boolean isHots() {
        return hots;
    }

    public boolean isNews() {
        return news;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public void setLineLast(boolean lineLast) {
        this.lineLast = lineLast;
    }

    public boolean isResource() {
        return resource;
    }

    public int getMoudleId() {
        return moudleId;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getType() {
        return type;
    }

    public String getPreview() {
        return preview;
    }

    public String getSrc() {
        return src;
    }

    public boolean isBabyVideo() {
        return babyVideo;
    }

    public String getAct() {
        return act;
    }

    /**
     * Replaces the act that buildHomePageCenterData will copy into the entry.
     */
    public void setAct(String act) {
        this.act = act;
    }

    public String getContent() {
        return content;
    }

    public void setMoudleId(int moudleId) {
        this.moudleId = moudleId;
    }

    /**
     * The play-list entry for this item.
     */
    public HomePageCenterData buildHomePageCenterData() {
        // Copies only id, title, act and img. img goes into cateImageUrl, while thumb, src,
        // description and the rest stay unset in the entry. Unlike GrowthPlanResource, act comes
        // from this item and is null if it was never set.
        HomePageCenterData data = new HomePageCenterData();
        data.setId(id);
        data.setTitle(title);
        data.setAct(act);
        data.setCateImageUrl(img);
        return data;
    }
}
