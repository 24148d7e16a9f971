/*
 * Holds one tracking result as string fields plus its latest entry in a LastInfo. The equals and
 * hashCode below compare all nine fields, so two instances match only when every field matches,
 * including the nested LastInfo.
 */
package com.cylebex.enlighten.bean.ec

data class ExpressInfo(
    var message: String,
    var nu: String,
    var ischeck: String,
    var com: String,
    var status: String,
    var lastInfo: LastInfo,
    var state: String,
    var condition: String,
    var comCn: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpressInfo

        if (message != other.message) return false
        if (nu != other.nu) return false
        if (ischeck != other.ischeck) return false
        if (com != other.com) return false
        if (status != other.status) return false
        // Uses the generated data class equals of LastInfo, which compares its six fields.
        if (lastInfo != other.lastInfo) return false
        if (state != other.state) return false
        if (condition != other.condition) return false
        if (comCn != other.comCn) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is a var, so changing one after using the object as a hash set element or
        // map key changes this hash.
        var result = message.hashCode()
        result = 31 * result + nu.hashCode()
        result = 31 * result + ischeck.hashCode()
        result = 31 * result + com.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + lastInfo.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + condition.hashCode()
        result = 31 * result + comCn.hashCode()
        return result
    }
}
