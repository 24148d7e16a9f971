/*
 * Holds a store album's name, type, subtitle, lock flag and its music entries.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.StoreMusicInfoCommon;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailInfo {
    public String name;
    public String type;
    public String subTitle;
    public boolean isLock;
    /**
     * Starts empty rather than null, so a new instance can be iterated without a null check.
     */
    public List<StoreMusicInfoCommon> album = new ArrayList<>();
}
