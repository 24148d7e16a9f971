/*
 * Declares a class with no fields; not a data class, so equality is by identity.
 */
package com.cylebex.enlighten.bean

class FamilyEduBlankBean
