package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class FamilyDynamicsMomentEntity implements Serializable {
    private String maxid;

    public String getMaxid() {
        return maxid;
    }
}
