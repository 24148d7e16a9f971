/*
 * Declares an empty class with no fields or methods.
 */
package com.cylebex.enlighten.bean

/**
 * Not a data class, so equality compares instance identity.
 */
class ReadingStateBarBean {
}
