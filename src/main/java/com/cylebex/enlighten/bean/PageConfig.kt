/*
 * Immutable value holding two visibility flags and an app version string.
 */
package com.cylebex.enlighten.bean

data class PageConfig(val hidden: Boolean, val appVersion: String, val storyHidden: Boolean)
