/*
 * Five constants with no properties or methods, told apart only by identity and ordinal.
 */
package com.cylebex.videoplayer

enum class BackType {
    ERROR, WINDOW, SCREENCAST, FULLSCREEN, BACK_KEY
}
