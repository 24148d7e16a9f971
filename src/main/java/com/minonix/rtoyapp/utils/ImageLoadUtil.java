/*
 * Wraps Glide to show images in views and to fetch a bitmap through a callback. showImage and
 * setImageBitmapForUrl route to showImageForUrl, which ties the request to the view's context and
 * uses one placeholder for both the loading and error states. setCropBitmap adds a circle crop.
 * loadBitmapForUrlDiskSource loads against the application object and reports the result through
 * ImageLoadCallback.
 */
package com.minonix.rtoyapp.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minonix.appcommon.BaseApplication;

public class ImageLoadUtil {
    public interface ImageLoadCallback {
        void onResourceReady(Bitmap resource);

        void onException(Exception exception);
    }

    public static void showImageForUrl(String url, ImageView imageView) {
        showImageForUrl(url, imageView, 0);
    }

    public static void showImageForUrl(String url, ImageView imageView, int placeholder) {
        // A null view is ignored here. showImageForResource and setCropBitmap, by contrast, need a
        // non-null view, since they call getContext on it at once.
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void showImage(String url, ImageView imageView, int placeholder) {
        showImageForUrl(url, imageView, placeholder);
    }

    public static void showImageForResource(int resId, ImageView imageView, int placeholder) {
        // No error image is set here, unlike the URL variants.
        Glide.with(imageView.getContext()).load(resId).placeholder(placeholder).into(imageView);
    }

    public static void setImageBitmapForUrl(String url, ImageView imageView, int placeholder) {
        showImageForUrl(url, imageView, placeholder);
    }

    public static void setCropBitmap(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadBitmapForUrlDiskSource(String url, final ImageLoadCallback callback) {
        // Because the request is tied to the application rather than a view, it is not cancelled
        // when a screen goes away. DATA caching keeps the downloaded source bytes on disk.
        Glide.with(BaseApplication.mApp).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide delivers target results on the main thread. callback must be
                        // non-null.
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Glide's own failure cause is not passed on; callers get a generic
                        // exception.
                        callback.onException(new Exception("image load failed"));
                    }
                });
    }
}
