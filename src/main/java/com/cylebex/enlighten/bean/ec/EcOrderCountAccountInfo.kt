/*
 * Holds unpaid, paid and delivered counts plus a nullable list of delivered items.
 */
package com.cylebex.enlighten.bean.ec

data class EcOrderCountAccountInfo(
    val unpaidCount: Int,
    val paidCount: Int,
    val deliveredCount: Int,
    val deliveredOrderExpressInfo: List<DeliveredOrderExpressInfo>?
)
