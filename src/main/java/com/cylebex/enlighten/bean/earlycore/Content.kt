/*
 * Lesson content that can travel between Android components, with integer lock and experience
 * flags.
 */
package com.cylebex.enlighten.bean.earlycore

import android.os.Parcelable
import com.cylebex.enlighten.bean.CommonMedia
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code for all seven constructor properties.
 */
@Parcelize
class Content(
        val isLock: Int,
        val isExperience: Int,
        val _id: String?,
        val age: Int?,
        var lessonId: String?,
        val video: CommonMedia?,
        val music: PreparationMusicInfo?
) : Parcelable
