/*
 * Holds one course-introduction entry, and @Parcelize generates the Parcel code so it can be put
 * into a Bundle or Intent.
 */
package com.cylebex.enlighten.bean.earlycore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseIntroduce(
    var _id: String = "",
    var title: String = "",
    var type: String = "",
    var entryPicture: String = "",
    var introduce: String = "",
    var entryPictureNew: String? = null,
    var introduceNew: String? = null,
    var isLast: Boolean = false
) : Parcelable {

    // Only the required fields are printed.
    override fun toString(): String {
        // Instances that differ only in the nullable fields or in isLast print the same text,
        // though equals still tells them apart.
        return "CourseIntroduce(_id='$_id', title='$title', type='$type', entryPicture='$entryPicture', introduce='$introduce')"
    }
}
