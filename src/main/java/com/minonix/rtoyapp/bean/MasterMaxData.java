/*
 * Version text with a list of UpdateModules, read-only.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class MasterMaxData implements Serializable {
    private String version;
    private List<UpdateModules> modules;

    public String getVersion() {
        return version;
    }

    public List<UpdateModules> getModules() {
        return modules;
    }
}
