/*
 * Plain holder of two description strings and a list of MrcBookItem lessons.
 */
package com.cylebex.enlighten.bean.mrc;

import java.util.List;

public class HotListInfo {
    public String headDesc;
    public String updateDesc;
    public List<MrcBookItem> lessons;
}
