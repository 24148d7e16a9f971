/*
 * Holds one center's id, code and name, plus a nullable, mutable list of MateBabyBean entries.
 */
package com.cylebex.enlighten.bean

data class MateCenterBabyBean(
    var centerId: String,
    var centerCode: String,
    var centerName: String,
    var babies: MutableList<MateBabyBean>?
)
