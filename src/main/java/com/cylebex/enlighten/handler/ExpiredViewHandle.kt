/*
 * A handler link whose handleRequest returns without ever calling its successor.
 */
package com.cylebex.enlighten.handler

class ExpiredViewHandle : BaseViewHandle() {
    override fun handleRequest() {
        if (successor != null) {
            return
        }
    }
}
