/*
 * Turns a short course type code and an optional course name into a display label. Some codes
 * append the name after a hyphen, and others ignore it.
 */
package com.cylebex.enlighten.itemview

fun toCourseLabel(type: String?, courseName: String?): String {
    // Codes are matched exactly and case-sensitively, so "mgfOl" is a different case from "mgf". A
    // null or unrecognised type falls through to an empty label.
    return when (type) {
        "so" ->
            if (courseName?.isEmpty() == true) {
                "Sticko"
            } else {
                "Sticko-$courseName"
            }
        "pfc" ->
            if (courseName?.isEmpty() == true) {
                "Parent"
            } else {
                "Parent-$courseName"
            }

        "pb" -> {
            "PictureBook-$courseName"
        }
        "me" -> {
            "Music"
        }
        "cm" -> {
            "Classical"
        }
        "rc" -> {
            "Read"
        }
        "mgf" -> {
            "Mag"
        }
        "mgfOl" -> {
            "OffMag-$courseName"
        }
        else -> {
            ""
        }
    }
}
