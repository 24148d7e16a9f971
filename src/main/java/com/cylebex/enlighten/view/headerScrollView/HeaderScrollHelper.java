package com.cylebex.enlighten.view.headerScrollView;

import android.view.View;

/**
 * Knows which inner list a HeaderScrollView hands scrolling to, and whether that list is at its top.
 */
public class HeaderScrollHelper {

    /**
     * Implemented by the screen (or page) that owns the list below the header.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /**
     * True when the inner list cannot scroll further up, so a downward drag may pull the header back.
     */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
