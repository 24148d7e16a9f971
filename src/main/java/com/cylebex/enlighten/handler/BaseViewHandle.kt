/*
 * Base for a chain of handlers, each linking to the next through successor.
 */
package com.cylebex.enlighten.handler

abstract class BaseViewHandle {

    var successor: BaseViewHandle? = null

    abstract fun handleRequest()

}
