/*
 * Holds a hot list's header and update texts plus its lessons.
 */
package com.cylebex.enlighten.model.mrc;

import java.util.List;

public class HotListInfo {

    public String headDesc;
    public String updateDesc;
    public List<MrcBookItem> lessons;

}
