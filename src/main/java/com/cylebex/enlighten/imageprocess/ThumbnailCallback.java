/*
 * Callback that receives the photo filter of the thumbnail the user tapped.
 */
package com.cylebex.enlighten.imageprocess;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
