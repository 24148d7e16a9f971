/*
 * Makes the reading-guide group visible at the moment the animation it is attached to starts, so
 * the group appears before the animation runs.
 */
package com.cylebex.enlighten.activity.courses.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.cylebex.enlighten.databinding.ActivityEarlyCoreNewBinding

/**
 * Shows the reading guide group when the animation starts.
 */
class ReadingGuideVisibleListener(private val binding: ActivityEarlyCoreNewBinding) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        binding.groupReadingGuide.visibility = View.VISIBLE
    }
}
