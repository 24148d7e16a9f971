/*
 * Serializable record of a video's path, URI, size, duration and videoMd5; only remoteUrl is
 * nullable.
 */
package com.cylebex.enlighten.bean

import java.io.Serializable

data class VideoEditBean(
        var path: String = "",
        var uri: String = "",
        var width: Int = 0,
        var height: Int = 0,
        var duration: Long = 0,
        var videoMd5: String = "",
        var remoteUrl: String? = null) : Serializable
