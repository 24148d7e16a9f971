/*
 * Holds a nullable _id; name and entryPicture default to null when omitted.
 */
package com.cylebex.enlighten.bean

data class NewBornItem(val _id: String?, var name: String? = null, var entryPicture: String? = null)
