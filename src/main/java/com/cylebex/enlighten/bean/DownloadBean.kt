/*
 * Pairs a required Music with a download id and progress, both nullable and null until set.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.store.Music

data class DownloadBean (
        var downloadId : Long? = null,
        var progress : Int? = null,
        var music : Music
)
