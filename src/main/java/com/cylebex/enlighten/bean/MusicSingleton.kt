/*
 * One process-wide object instance holds a mutable String-to-DownloadBean map.
 */
package com.cylebex.enlighten.bean

import androidx.collection.ArrayMap

object MusicSingleton {

    val downloadMap = ArrayMap<String, DownloadBean>()
}
