/*
 * Converts between a fling's start velocity and the distance it travels, using a spline
 * deceleration model built from the platform scroll friction and a density-based physical
 * coefficient. getSplineFlingDistance goes from velocity to a log term to distance.
 * getVelocityByDistance runs the same steps backwards for a wanted distance.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * Fling初速度与滑动距离的换算方法
 */
class FLingHelper(context: Context) {
    //view fling的摩擦阻力
    private val scrollFriction: Float = ViewConfiguration.getScrollFriction()
    //ppi（像素密度，density * 160） * 地心引力加速度 * 修正参数
    var mPhysicalCoeff: Float = context.resources.displayMetrics.density * 160.0f * GRAVITY_EARTH * SCROLL_DPI

    fun getSplineDeceleration(velocity: Int):Double {
        // Log of |v|·INFLEXION/(friction·coeff). A velocity of 0 gives negative infinity, which
        // makes the fling distance 0.
        return ln((abs(velocity) * INFLEXION / (scrollFriction * mPhysicalCoeff)).toDouble())
    }

    fun getSplineDecelerationForDistance(distance: Double):Double {
        // The inverse of the exponent used in getSplineFlingDistance:
        // ((D−1)/D)·ln(d/(friction·coeff)), where D is DECELERATION_RATE.
        return (DECELERATION_RATE - 1.0) * ln(distance / (scrollFriction * mPhysicalCoeff)) / DECELERATION_RATE
    }

    /**
     * 计算滚动距离
     */
    fun getSplineFlingDistance(velocity: Int): Double {
        val l = getSplineDeceleration(velocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        // distance = friction·coeff·exp(D/(D−1)·l). With D ≈ 2.358, the exponent factor is about
        // 1.736.
        return scrollFriction * mPhysicalCoeff * exp(DECELERATION_RATE / decelMinusOne * l)

    }

    /**
     * 通过滚动距离反推fling初速度
     */
    fun getVelocityByDistance(distance:Double):Int {
        val l:Double = getSplineDecelerationForDistance(distance)
        // exp(l)·friction·coeff/INFLEXION undoes the velocity step. The result is made
        // non-negative and truncated to an Int.
        return abs(exp(l) * scrollFriction * mPhysicalCoeff / INFLEXION).toInt()
    }

    companion object {
        //调整滚动距离的修正参数
        private const val SCROLL_DPI = 0.84f
        //地心引力加速度
        private const val GRAVITY_EARTH = 386.0878f
        const val INFLEXION = 0.35f // Tension lines cross at (INFLEXION, 1)
        val DECELERATION_RATE = (ln(0.78) / ln(0.9)).toFloat()
    }
}
