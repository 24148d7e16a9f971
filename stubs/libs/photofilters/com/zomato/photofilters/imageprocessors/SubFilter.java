// Stand-in for AndroidPhotoFilters (not served by the registry): only the members this app calls.
package com.zomato.photofilters.imageprocessors;

/** One step of a filter, applied to the image's ARGB pixels in place. */
public interface SubFilter {
    void process(int[] pixels);
}
