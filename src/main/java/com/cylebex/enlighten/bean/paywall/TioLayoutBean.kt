/*
 * Wraps a required, non-null list of TioLessonItem entries.
 */
package com.cylebex.enlighten.bean.paywall

data class TioLayoutBean(
        var list: List<TioLessonItem>
)
