/*
 * Wraps one mutable, nullable content string, with data-class equality and copy.
 */
package com.cylebex.enlighten.bean

data class MateCourseIntroBean(var content: String?)
