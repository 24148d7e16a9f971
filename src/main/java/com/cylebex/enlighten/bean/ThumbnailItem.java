package com.cylebex.enlighten.bean;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip: its label, its filter (an empty one for the original) and the
 * image it previews.
 */
public class ThumbnailItem {
    public Bitmap image = null;
    public Filter filter = new Filter();
    public String name;
}
