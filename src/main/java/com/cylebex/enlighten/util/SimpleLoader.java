/*
 * Image loader for the ImageWatcher viewer. It fetches each Uri through Glide and passes Glide's
 * start, success and failure callbacks straight on to the viewer's LoadCallback.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

public class SimpleLoader implements ImageWatcher.Loader {

    /**
     * centerInside scales images down to fit without cropping, and ALL caches both source and
     * transformed data on disk. The field is public, so callers can change it before load runs.
     */
    public RequestOptions requestOptions = new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback loadCallback) {
        // Glide.with(context) ties the request to the lifecycle of the given context.
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        loadCallback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        loadCallback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        loadCallback.onLoadStarted(placeholder);
                    }
                });
    }
}
