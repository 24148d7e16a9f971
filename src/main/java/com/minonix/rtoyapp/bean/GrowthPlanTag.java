package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GrowthPlanTag implements Serializable {
    private String val;
    private String name;

    public String getVal() {
        return val;
    }

    public String getName() {
        return name;
    }
}
