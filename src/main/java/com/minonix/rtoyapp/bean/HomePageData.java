/*
 * Serializable wrapper around the home page's list of HomePageMoudles.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageData implements Serializable {
    private List<HomePageMoudles> modules;

    public List<HomePageMoudles> getModules() {
        return modules;
    }
}
