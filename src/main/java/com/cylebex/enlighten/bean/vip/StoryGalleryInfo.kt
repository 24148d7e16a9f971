/*
 * Combines one required recommendation with a nullable flat category list, which may be missing
 * entirely.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.gallery.CategoryInfo
import com.cylebex.enlighten.bean.gallery.Recommend

data class StoryGalleryInfo(
        val recom: Recommend, // 推荐数据
        val categories: List<CategoryInfo>? // 分组数据，一维数组
)
