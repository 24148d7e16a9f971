/*
 * Declares an empty ImageLoader class with no members.
 */
package com.cylebex.enlighten.util

class ImageLoader
