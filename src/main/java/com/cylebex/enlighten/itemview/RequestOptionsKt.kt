package com.cylebex.enlighten.itemview

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils

/**
 * Glide options for pictures with 8dp rounded corners.
 */
fun getRequestOptions8(): RequestOptions = RequestOptions().transform(RoundedCorners(ScreenUtils.dp2px(8f)))
