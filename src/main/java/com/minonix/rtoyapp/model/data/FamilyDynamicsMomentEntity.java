/*
 * Serializable holder of one read-only number, maxid.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class FamilyDynamicsMomentEntity implements Serializable {
    private int maxid;

    public int getMaxid() {
        return maxid;
    }
}
