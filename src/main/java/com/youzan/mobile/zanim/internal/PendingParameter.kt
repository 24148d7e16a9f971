/*
 * Describes a queued request by type, request id, auth flag and optional Bundle; equality and hash
 * use only reqId.
 */
package com.youzan.mobile.zanim.internal

import android.os.Bundle

internal data class PendingParameter(
        val what: Int,
        val reqId: String,
        val needAuth: Boolean = true,
        val args: Bundle? = null) {
    override fun equals(other: Any?): Boolean {
        return (other as? PendingParameter)?.reqId == reqId
    }

    override fun hashCode(): Int {
        return reqId.hashCode()
    }
}
