// Stand-in for PhotoView 2 (not served by the registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told where on the photo a tap landed, as fractions (0..1) of its width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
