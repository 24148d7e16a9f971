/*
 * Serializable wrapper for a list of MasterDetail entries, stored under mcids.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;
import java.util.List;

public class DeviceListData implements Serializable {
    private List<MasterDetail> mcids;

    public List<MasterDetail> getMcids() {
        return mcids;
    }
}
