/*
 * Holds one read-only title name; as a plain class, equality is by reference.
 */
package com.cylebex.enlighten.bean

class GoodModuleTitleBean(
    val titleName: String
)
