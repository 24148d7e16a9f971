/*
 * Holds an image's path, URI string, width and height as a Java-serializable value.
 */
package com.cylebex.enlighten.bean

import java.io.Serializable

data class ImageFilterBean(
        var filterImagePath: String? = null,
        var filterImageUri: String? = null,
        var filterWidth: Int = 0,
        var filterHeight: Int = 0) : Serializable
