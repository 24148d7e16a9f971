/*
 * Groups one required recommendation with an optional list of categories.
 */
package com.cylebex.enlighten.bean.gallery

data class StoryGalleryInfo(val recom: Recommend,val categories: List<CategoryInfo>?)
