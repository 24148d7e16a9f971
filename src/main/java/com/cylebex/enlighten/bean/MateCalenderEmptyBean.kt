/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.cylebex.enlighten.bean

class MateCalenderEmptyBean
