/*
 * Groups a nullable list of CrmInnerBean entries under one lesson date.
 */
package com.cylebex.enlighten.bean.crm

data class CrmReserveOrHistoryListBean(
    var lessonDate: String, var list:List<CrmInnerBean>?
)
