/*
 * One growth-plan module: description, tag and resource lists, a name and a float value. Only
 * checked can change after loading.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GrowthPlanMod implements Serializable {
    private String des;
    private List<GrowthPlanTag> tags;
    private List<GrowthPlanResource> resources;
    /**
     * The only field with a setter, so it is the one value that can be changed on a loaded module.
     */
    private boolean checked;
    private String name;
    private float val;

    public String getDes() {
        return des;
    }

    public List<GrowthPlanTag> getTags() {
        return tags;
    }

    public List<GrowthPlanResource> getResources() {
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

    public float getVal() {
        return val;
    }
}
