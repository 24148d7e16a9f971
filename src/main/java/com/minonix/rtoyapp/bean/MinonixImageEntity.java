package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class MinonixImageEntity implements Serializable {
    private int category;
    private String thumb;

    public void setCategory(int category) {
        this.category = category;
    }

    public String getThumb() {
        return thumb;
    }
}
