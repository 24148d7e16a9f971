/*
 * Holds one entry-animation type string, defaulting so no-argument construction works.
 */
package com.cylebex.enlighten.bean

data class EnterAnimationBean (
    //进场动画
    var type :String = ""
)
