/*
 * Extends MrcBookItem with an optional playList string that defaults to null.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.mrc.MrcBookItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryLesson(
  var playList: String? = null
) : MrcBookItem()
