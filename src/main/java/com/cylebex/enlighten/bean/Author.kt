/*
 * Every field has a default, so Author() builds with no arguments and priority 1.
 */
package com.cylebex.enlighten.bean

data class Author(var _id: String = "",
                  var authorName: String = "",
                  var avatar: String = "",
                  var priority: Int = 1,
                  var lesson: Lesson = Lesson())
