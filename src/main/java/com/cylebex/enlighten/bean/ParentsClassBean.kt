/*
 * Holds one parents-class payload: CRM data, lists of categories and items, and a radio entry,
 * each defaulting to an empty or fresh value.
 */
package com.cylebex.enlighten.bean

/**
 * radio is nullable but defaults to a new instance, so it is null only when null is passed
 * explicitly.
 */
data class ParentsClassBean(
    var showPfc: Int = 0,
    var courseType: String = "",
    var crmData: CrmDataBean = CrmDataBean(),
    var category: MutableList<ParentsClassCategoryBean> = mutableListOf(),
    var parentsClass: MutableList<ParentsClassItemBean> = mutableListOf(),
    var dateline: String = "",
    var radio: ParentsClassRadioBean? = ParentsClassRadioBean()
)
