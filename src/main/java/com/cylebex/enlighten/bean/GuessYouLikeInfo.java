/*
 * Paged response holding error text, the current page's entries, the page number, the page size
 * and the total count.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class GuessYouLikeInfo {
    public String error;
    public List<GuessCommodity> data;
    public int current;
    public int pageSize;
    public int count;
}
