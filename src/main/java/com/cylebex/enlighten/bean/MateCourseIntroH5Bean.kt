/*
 * Wraps one non-null courseInstructionH5 string with no default, so every construction must supply
 * it.
 */
package com.cylebex.enlighten.bean

data class MateCourseIntroH5Bean(var courseInstructionH5: String)
