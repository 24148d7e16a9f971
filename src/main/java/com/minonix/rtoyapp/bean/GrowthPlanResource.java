package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GrowthPlanResource implements Serializable {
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
}
// OTHERS: method buildHomePageCenterData()
