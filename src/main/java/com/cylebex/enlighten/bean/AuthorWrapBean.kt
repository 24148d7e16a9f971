/*
 * Holds a list of Author entries, empty when none is supplied.
 */
package com.cylebex.enlighten.bean

data class AuthorWrapBean(var author: List<Author> = emptyList())
