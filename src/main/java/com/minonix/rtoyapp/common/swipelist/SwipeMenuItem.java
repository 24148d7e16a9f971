/*
 * Holds the settings of one action. Only the title needs the stored Context, which setTitle(int)
 * uses to resolve a string resource when it is called.
 */
package com.minonix.rtoyapp.common.swipelist;

import android.content.Context;

/**
 * One action of a list row's menu.
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * Int fields keep whatever value was set, with no unit conversion, and read 0 if never set.
     */
    private int background;
    private int width;
    private int icon;
    private String title;
    private int titleColor;
    private int titleSize;
    private int titleLeftMargin;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getBackground() {
        return background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Both setTitle overloads write the same field, so the last call wins; title stays null if
     * neither is called.
     */
    public void setTitle(int titleRes) {
        this.title = context.getString(titleRes);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleLeftMargin(int titleLeftMargin) {
        this.titleLeftMargin = titleLeftMargin;
    }
}
