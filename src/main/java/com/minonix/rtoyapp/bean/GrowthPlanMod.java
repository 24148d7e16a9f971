package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GrowthPlanMod implements Serializable {
    private String des;
    private String tags;
    private String resources;
    private boolean checked;
    private String name;
    private String val;

    public String getDes() {
        return des;
    }

    public String getTags() {
        return tags;
    }

    public String getResources() {
        return resources;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
