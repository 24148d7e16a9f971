/*
 * Wraps a single mutable type string, which has no default value.
 */
package com.cylebex.enlighten.bean

data class ReadingGuide(var type: String)
