/*
 * Package-level constants built once at class load: a page name, an 8dp rounded-corner
 * transformation, one shared RecycledViewPool and a 20dp spacing in pixels.
 */
package com.cylebex.enlighten.itemview

import androidx.recyclerview.widget.RecyclerView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.view.RoundedCornersTransformation

const val familyEduPageName = "NewHome"

val roundedCornersTransformation = RoundedCornersTransformation(
    ScreenUtils.dp2px(8f), 0
)

val recycledViewPool = RecyclerView.RecycledViewPool()

val itemSpacing = ScreenUtils.dp2px(20f)
