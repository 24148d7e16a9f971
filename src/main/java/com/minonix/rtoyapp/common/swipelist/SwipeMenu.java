/*
 * Holds the actions of one row kind, keyed by the adapter view type fixed at construction. Items
 * are kept in the order they were added.
 */
package com.minonix.rtoyapp.common.swipelist;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions offered for the rows of one view type.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private final int viewType;

    public SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    /**
     * Returns the live list, so adding to it changes the menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
