/*
 * Callback receiving the confirmed item when the sign button is tapped.
 */
package com.cylebex.enlighten.view.common

interface OnSignConfirmClickListener<T> {
    fun onSignClicked(reserveCourseInfo: T?)
}
