/*
 * Favourites answer: a count and a list of CollectionResponse entries. The class does not tie
 * count to the list size.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionReponseData implements Serializable {
    private int count;
    private List<CollectionResponse> list;

    public int getCount() {
        return count;
    }

    public List<CollectionResponse> getList() {
        return list;
    }
}
