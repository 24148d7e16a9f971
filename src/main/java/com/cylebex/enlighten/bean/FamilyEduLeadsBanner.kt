/*
 * Holds a banner's texts and button label; only btnStr is required.
 */
package com.cylebex.enlighten.bean

data class FamilyEduLeadsBanner(
        var title: String?,
        var desc: String?,
        var btnStr: String,
        var backTop: String? = null,
        var firstItem: Boolean? = null)
