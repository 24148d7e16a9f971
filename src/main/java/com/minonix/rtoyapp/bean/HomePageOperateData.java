package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class HomePageOperateData implements Serializable {
    private String imgs;

    public String getImgs() {
        return imgs;
    }
}
