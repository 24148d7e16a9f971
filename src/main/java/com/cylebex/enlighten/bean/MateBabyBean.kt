/*
 * Groups three required strings; as a data class, equality compares all three.
 */
package com.cylebex.enlighten.bean

data class MateBabyBean(
    var babyName: String,
    var babyNickname: String,
    var babyId: String
)
