/*
 * Empty class with no fields or members; instances differ only by identity.
 */
package com.cylebex.enlighten.bean.earlycore

class MusicEnter
