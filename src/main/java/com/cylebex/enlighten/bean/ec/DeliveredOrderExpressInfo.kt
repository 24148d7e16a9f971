/*
 * Holds one order item's product and express details, with equality and hash built from all five
 * fields so equal objects hash alike.
 */
package com.cylebex.enlighten.bean.ec

data class DeliveredOrderExpressInfo(
    var orderItemId: Int,
    var productName: String,
    var productPic: String,
    var expressInfo: ExpressInfo,
    var expressInfoUrl: String
) {
    // Equal only to instances of exactly this class, not of subclasses
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so null returns false here.
        if (javaClass != other?.javaClass) return false

        // This cast is safe after the class check above.
        other as DeliveredOrderExpressInfo

        if (orderItemId != other.orderItemId) return false
        if (productName != other.productName) return false
        if (productPic != other.productPic) return false
        if (expressInfo != other.expressInfo) return false
        if (expressInfoUrl != other.expressInfoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with orderItemId; id 2 gives 2, then 31*2 plus productName's hash, and so on.
        var result = orderItemId
        result = 31 * result + productName.hashCode()
        result = 31 * result + productPic.hashCode()
        result = 31 * result + expressInfo.hashCode()
        result = 31 * result + expressInfoUrl.hashCode()
        return result
    }
}
