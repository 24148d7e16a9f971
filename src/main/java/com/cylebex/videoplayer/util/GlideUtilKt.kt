/*
 * Loads the cover string into an ImageView with Glide, skipping destroyed Activities, for which
 * Glide.with would throw; loadImageInto gives Java callers a plain static form.
 */
@file:JvmName("GlideUtilKt")

package com.cylebex.videoplayer.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

@JvmName("loadImageInto")
fun loadImage(context: Context, cover: String, coverImg: ImageView) = context.loadImage(cover, coverImg)

fun Context.loadImage(cover: String, coverImg: ImageView) {
    if (this is Activity && this.isDestroyed) {
        return
    }
    Glide.with(this)
            .load(cover)
            .into(coverImg)
}
