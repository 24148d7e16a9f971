/*
 * Mutable single-string holder; its default value lets it be built without arguments.
 */
package com.cylebex.enlighten.bean

data class DefaultTitleBean(var title:String = "")
