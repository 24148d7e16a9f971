package com.cylebex.enlighten.util;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;

/**
 * Loads images as bitmaps for code that draws them itself (posters, palettes, notifications). The
 * "DiskSource" loads keep the original in Glide's disk cache, so a later load of the same url (e.g.
 * a poster drawn after a preload with a null callback) reads it from there.
 */
public class GlideImageLoader {

    public interface ImageLoadCallback {
        void onResourceReady(Bitmap bitmap);

        default void onException(Exception e) {
        }
    }

    private static RequestBuilder<Bitmap> bitmap() {
        return Glide.with(MainApplication.getInstance()).asBitmap();
    }

    private static void into(RequestBuilder<Bitmap> request, final ImageLoadCallback callback) {
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onException(new Exception("image load failed"));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadBitmapForUrl(String url, ImageLoadCallback callback) {
        into(bitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE), callback);
    }

    public static void loadBitmapForUrlDiskSource(String url, ImageLoadCallback callback) {
        into(bitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    public static void loadBitmapForUrlDiskSource(int resId, ImageLoadCallback callback) {
        into(bitmap().load(resId).diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    public static void loadBitmapForUrlDiskSource(String url, int width, int height, ImageLoadCallback callback) {
        into(bitmap().load(url).override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    /**
     * Circle-cropped; model is a url or a drawable resource id.
     */
    public static void loadBitmapForUrlDiskSourceRound(Object model, ImageLoadCallback callback) {
        into(bitmap().load(model).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    /**
     * The same circle crop, at width x height pixels.
     */
    public static void loadBitmapForUrlDiskSourceRound(String url, int width, int height, ImageLoadCallback callback) {
        into(bitmap().load(url).override(width, height).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    /**
     * Center-cropped to width x height pixels with corners of radius dp.
     */
    public static void loadBitmapForUrlDiskSourceRadius(String url, int width, int height, int radius, ImageLoadCallback callback) {
        into(bitmap().load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(radius)))
                .diskCacheStrategy(DiskCacheStrategy.ALL), callback);
    }

    /**
     * Puts the image into the notification's view and posts the notification again.
     */
    public static void loadBitmapForUrlDiskSourceNotify(Context context, RemoteViews remoteViews, int viewId,
                                                       Notification notification, int notificationId, String url) {
        Glide.with(context.getApplicationContext()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new NotificationTarget(context.getApplicationContext(), viewId, remoteViews, notification, notificationId));
    }
}
