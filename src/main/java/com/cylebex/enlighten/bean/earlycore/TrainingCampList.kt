/*
 * Pairs an optional course type with an optional TrainingCamp, both defaulting to null.
 */
package com.cylebex.enlighten.bean.earlycore

data class TrainingCampList(var courseType: String? = null,
                            var trainingCamp: TrainingCamp?=null
)
