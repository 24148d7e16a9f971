/*
 * Starts Glide loads into an ImageView, optionally with dp-sized rounded corners or a circular
 * crop, skipping them when the context is a finishing or destroyed Activity. An empty URL loads
 * nothing, leaving the view's current image.
 */
@file:JvmName("GlideImageLoaderKt")

package com.cylebex.enlighten.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.view.RoundedCornersTransformation

fun ImageView.load(url: String?, context: Context, radius: Float? = null) {
    // Glide refuses to start loads for a destroyed Activity, so the call returns early instead.
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) {
            return
        }
    }
    if (!TextUtils.isEmpty(url)) {
        val builder = Glide.with(context).load(url)
        // A null or 0 radius leaves the image unrounded; any other value is treated as dp and
        // converted to pixels.
        radius?.let { if (it != 0f) builder.transform(RoundedCornersTransformation(ScreenUtils.dp2px(it), 0)) }
        builder.into(this)
    }
}

fun ImageView.loadRound(url: String?, context: Context) {
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) {
            return
        }
    }
    if (!TextUtils.isEmpty(url)) {
        Glide.with(context)
                .asBitmap()
                .circleCrop()
                .load(url)
                .into(this)
    }
}

fun ImageView.load(@DrawableRes drawableRes: Int, context: Context, radius: Float? = null) {
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) {
            return
        }
    }
    val builder = Glide.with(context).load(drawableRes)
    radius?.let { if (it != 0f) builder.transform(RoundedCornersTransformation(ScreenUtils.dp2px(it), 0)) }
    builder.into(this)
}

/**
 * The separate JVM name avoids a clash, since the extension above compiles to the same parameter
 * list.
 */
@JvmName("loadUrlInto")
fun load(imageView: ImageView, url: String?, context: Context, corner: Float? = null) = imageView.load(url, context, corner)

@JvmName("loadResInto")
fun load(imageView: ImageView, @DrawableRes drawableRes: Int, context: Context, corner: Float? = null) = imageView.load(drawableRes, context, corner)
