/*
 * Mutable holder for a single lesson id string.
 */
package com.cylebex.enlighten.bean

data class AttendenceDetail(var lessonId: String)
