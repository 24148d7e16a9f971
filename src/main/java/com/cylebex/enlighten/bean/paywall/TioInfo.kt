/*
 * Holds six optional strings, all null by default, so a no-argument TioInfo() is valid.
 */
package com.cylebex.enlighten.bean.paywall

data class TioInfo(
        var tioNamespace: String? = null,
        var tioLessonName: String? = null,
        var tioAlbumName: String? = null,
        var tioCategoryName: String? = null,
        var tioThemeName: String? = null,
        var tioName: String? = null

)
