/*
 * Pairs a nullable list of dated history groups with a nullable deduction list.
 */
package com.cylebex.enlighten.bean.crm

data class CrmReserveOrHistoryRefreshBean(var historyList:List<CrmReserveOrHistoryListBean>?, var deductList: List<DeductBean>?)
