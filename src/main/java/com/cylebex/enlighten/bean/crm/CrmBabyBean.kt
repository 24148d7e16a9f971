/*
 * Parcelable name-and-id pair, with the parceling code generated by @Parcelize.
 */
package com.cylebex.enlighten.bean.crm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrmBabyBean(
    var babyName: String,
    var babyId: String
) : Parcelable
