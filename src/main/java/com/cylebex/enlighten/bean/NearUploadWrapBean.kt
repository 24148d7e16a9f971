/*
 * Carries two Lesson lists through a Parcel, both empty by default; Lesson must itself be
 * parcelable.
 */
package com.cylebex.enlighten.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NearUploadWrapBean(var nearUpload: List<Lesson> = emptyList(),
                              var filterNearUpload: List<Lesson> = emptyList()
                              ): Parcelable
