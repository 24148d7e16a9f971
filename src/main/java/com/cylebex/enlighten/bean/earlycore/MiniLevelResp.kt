/*
 * Holds read-only, nullable fields for a named item with its pictures.
 */
package com.cylebex.enlighten.bean.earlycore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generated Parcelable code writes and restores every constructor property.
 */
@Parcelize
class MiniLevelResp(
    val _id: String?,
    val name: String?,
    val explainPicture: String?,
    val contents: List<Content>?,
    val bkPicture: String?,
    val icon: String?
) : Parcelable {
}
