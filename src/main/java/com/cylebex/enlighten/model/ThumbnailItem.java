package com.cylebex.enlighten.model;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Define structure for a filtered image thumbnail.
 */
public class ThumbnailItem {
    /**
     * Each item gets its own Filter instance; image stays null until assigned.
     */
    public Bitmap     image = null;
    public Filter     filter = new Filter();
    public String     name;
}
