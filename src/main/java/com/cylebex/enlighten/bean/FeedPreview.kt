/*
 * Pairs a type and a src string, both empty by default.
 */
package com.cylebex.enlighten.bean

data class FeedPreview(var type: String = "", var src: String = "")
