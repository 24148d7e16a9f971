/*
 * Package-level Glide styling. cornerTransformation rounds corners by a radius of 8dp with no
 * corner type given. roundedRequestOptions rounds only the top corners by 6.4dp and caches both
 * source and transformed images on disk.
 */
package com.cylebex.enlighten.itemview.paywall

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.view.RoundedCornersTransformation

val cornerTransformation = RoundedCornersTransformation(
    ScreenUtils.dp2px(8f),
    0
)

val roundedRequestOptions: RequestOptions =
    RequestOptions().transform(RoundedCornersTransformation(ScreenUtils.dp2px(6.4F), 0, RoundedCornersTransformation.CornerType.TOP))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
