/*
 * Names four sort states; the enum itself carries no behaviour.
 */
package com.cylebex.enlighten.view

enum class SortStyle {
    SORT_DEFAULT,
    SORT_SELECT,
    SORT_UP,
    SORT_DOWN
}
