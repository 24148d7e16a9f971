/*
 * Category list answer: HomePageCateItem entries plus a total. The class does not tie the total to
 * the list size.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HomeCatModluesData implements Serializable {
    private List<HomePageCateItem> categories;
    private int total;

    public List<HomePageCateItem> getCategories() {
        return categories;
    }

    public int getTotal() {
        return total;
    }
}
