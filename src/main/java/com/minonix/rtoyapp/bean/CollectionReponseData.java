package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CollectionReponseData implements Serializable {
    private String count;
    private String list;

    public String getCount() {
        return count;
    }

    public String getList() {
        return list;
    }
}
