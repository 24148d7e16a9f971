/*
 * Plain non-data class holding a mutable key, so equality is by identity.
 */
package com.cylebex.enlighten.bean

class NetFail(var key: String)
