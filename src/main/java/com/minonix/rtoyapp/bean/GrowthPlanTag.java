/*
 * A named tag with a float value, read-only.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GrowthPlanTag implements Serializable {
    private float val;
    private String name;

    public float getVal() {
        return val;
    }

    public String getName() {
        return name;
    }
}
