package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class PuddingHistoryData implements Serializable {
    private boolean more;
    private String list;

    public boolean isMore() {
        return more;
    }

    public String getList() {
        return list;
    }
}
