package com.cylebex.enlighten.bean.earlycore

/**
 * copywriting
 */
data class Copywriting(
        var invitation: String = "",
        var integral: String = "",
        var integralImages: MutableList<String>? = null,
        var bgImages: String? = null,
        var bgUrl: String?=null
)
