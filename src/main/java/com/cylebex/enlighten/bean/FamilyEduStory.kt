/*
 * Wraps a non-null list of Small albums in one value.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.gallery.Small

data class FamilyEduStory(var albums: List<Small>)
