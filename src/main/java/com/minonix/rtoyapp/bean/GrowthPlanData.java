/*
 * Growth plan answer: a description, tips text and the GrowthPlanMod modules the plan is made of,
 * all read-only.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GrowthPlanData implements Serializable {
    private String des;
    private String tips;
    private List<GrowthPlanMod> mod;

    public String getDes() {
        return des;
    }

    public String getTips() {
        return tips;
    }

    public List<GrowthPlanMod> getMod() {
        return mod;
    }
}
