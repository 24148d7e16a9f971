package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The search words the toy cloud recommends.
 */
public class SearchRecommendData implements Serializable {
    public List<String> hotWords;
}
