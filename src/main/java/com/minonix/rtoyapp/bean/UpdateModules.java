/*
 * Serializable holder of one feature string, which stays null unless deserialization sets it.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class UpdateModules implements Serializable {
    private String feature;

    public String getFeature() {
        return feature;
    }
}
