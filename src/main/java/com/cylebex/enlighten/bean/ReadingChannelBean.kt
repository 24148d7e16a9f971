/*
 * Declares an empty class with no members or behavior.
 */
package com.cylebex.enlighten.bean

class ReadingChannelBean
