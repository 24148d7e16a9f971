/*
 * Pairs a non-null _id with a nullable list of ContentN entries.
 */
package com.cylebex.enlighten.bean

data class NewBornHome(var _id: String,
                       var contents: List<ContentN>?)
