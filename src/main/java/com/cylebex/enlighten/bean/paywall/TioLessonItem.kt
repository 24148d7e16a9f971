/*
 * Pairs required title and type strings with a media list that may be null.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonMedia

data class TioLessonItem(
        var title: String,
        var type: String,
        var list: List<CommonMedia>?
)
