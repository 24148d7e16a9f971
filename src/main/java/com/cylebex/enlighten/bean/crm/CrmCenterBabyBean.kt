/*
 * Parcelable holder for a center's id, code, name and nullable baby list; @Parcelize generates the
 * parceling code from these properties.
 */
package com.cylebex.enlighten.bean.crm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrmCenterBabyBean(var centerId: String,
                             var centerCode: String,
                             var centerName: String,
                             var babies: List<CrmBabyBean>?) : Parcelable
