/*
 * Declares an empty class with no properties or behaviour.
 */
package com.cylebex.enlighten.bean.earlycore

class AlbumDivider
