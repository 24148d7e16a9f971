/*
 * Serializable wrapper around a list of HomePageOperateImg entries.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageOperateData implements Serializable {
    private List<HomePageOperateImg> imgs;

    public List<HomePageOperateImg> getImgs() {
        return imgs;
    }
}
