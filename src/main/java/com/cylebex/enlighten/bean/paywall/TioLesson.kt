/*
 * Groups three optional CommonMedia lists, each defaulting to null when not passed.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonMedia

data class TioLesson(
        var enData: List<CommonMedia>?=null,
        var cnData: List<CommonMedia>?=null,
        var cmData: List<CommonMedia>?=null
)
