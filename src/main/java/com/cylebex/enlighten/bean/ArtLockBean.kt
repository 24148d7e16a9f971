/*
 * Mutable holder for a single nullable intro string.
 */
package com.cylebex.enlighten.bean

data class ArtLockBean(var intro: String?)
