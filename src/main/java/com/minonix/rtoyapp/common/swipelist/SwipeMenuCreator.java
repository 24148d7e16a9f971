/*
 * Fills a new menu with its items; SwipeMenuListView calls it once for each long press.
 */
package com.minonix.rtoyapp.common.swipelist;


public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
