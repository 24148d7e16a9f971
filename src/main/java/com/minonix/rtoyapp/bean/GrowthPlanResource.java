/*
 * One growth-plan resource with id, title, description and image. It can turn itself into a
 * HomePageCenterData entry.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GrowthPlanResource implements Serializable {
    /**
     * Has no getter; within this class it is read only by buildHomePageCenterData.
     */
    private int id;
    private String title;
    private String des;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    /**
     * The play-list entry for this item.
     */
    public HomePageCenterData buildHomePageCenterData() {
        // des is not copied, so the entry's description stays null.
        HomePageCenterData data = new HomePageCenterData();
        data.setId(id);
        data.setTitle(title);
        // This class has no act field, so every entry built here gets the fixed act "leaf".
        data.setAct("leaf");
        data.setCateImageUrl(img);
        return data;
    }
}
