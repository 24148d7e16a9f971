/*
 * Answer holding a list of maps from String to Integer. The class fixes no keys.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CollectionPlayAddRspData implements Serializable {
    private List<Map<String, Integer>> list;

    public List<Map<String, Integer>> getList() {
        return list;
    }
}
