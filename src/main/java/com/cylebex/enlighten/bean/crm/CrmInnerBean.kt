/*
 * Pairs non-null start and end time strings with a nullable, mutable list of reserve list items.
 */
package com.cylebex.enlighten.bean.crm

data class CrmInnerBean(var startTime:String,
                        var endTime:String,
                        var books:MutableList<CrmReserveListItemBean>?)
