package com.minonix.rtoyapp.common.pageview;

import android.widget.ImageView;

/**
 * Loads a banner page's picture into its ImageView.
 */
public interface OnDefaultImageViewLoader {
    void onLoadImageView(ImageView imageView, Object data);
}
