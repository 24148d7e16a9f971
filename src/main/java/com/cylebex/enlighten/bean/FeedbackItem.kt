/*
 * Holds one feedback record as an immutable core of ID, course, center, URL, read and date fields,
 * plus a few mutable fields.
 */
package com.cylebex.enlighten.bean

data class FeedbackItem(
        var isFirst: Boolean = false,
        var isLast: Boolean = false,
        val feedbackId: String,
        val centerId: String,
        val centerCode: String,
        val courseCode: String,
        val courseTheme: String,
        val centerName: String,
        val feedbackUrl: String,
        val read: Int,
        var sectionTitle: String,
        val createdAt: String,
        val bookId: String,
        var backTop: String? = null,
        var firstItem: Boolean? = null
)
