/*
 * Holds one mutable, nullable remote image URL, which is null when not passed.
 */
package com.cylebex.enlighten.bean

class ImageFileBean(var remoteImageUrl: String? = null) { }
