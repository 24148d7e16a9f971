/*
 * Shared Glide request options, built once when first used. roundedTopOptions rounds only the top
 * corners by 10dp and caches on disk with DiskCacheStrategy.ALL. roundedCornersOptions rounds all
 * corners by 8dp.
 */
package com.cylebex.enlighten.itemview

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.view.RoundedCornersTransformation

val roundedTopOptions = RequestOptions().transform(
        RoundedCornersTransformation(ScreenUtils.dp2px(10f), 0, RoundedCornersTransformation.CornerType.TOP))
        .diskCacheStrategy(DiskCacheStrategy.ALL)

val roundedCornersOptions=RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dp2px(8f)))

/**
 * Returns the same roundedCornersOptions instance rather than a new one.
 */
val RequestOptions8
    get() = roundedCornersOptions
