/*
 * Serializable holder for an image's local path, URI, pixel size and remote URL.
 */
package com.cylebex.enlighten.bean

import java.io.Serializable

data class VideoCoverBean(
        var imagePath: String = "",
        var imageUri: String = "",
        var imageWidth: Int = 0,
        var imageHeight: Int = 0,
        var remoteImageUrl: String = "") : Serializable
