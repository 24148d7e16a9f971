/*
 * Click callback carrying an item id and the new praise flag.
 */
package com.cylebex.videoplayer.controller

interface OnPraiseClickListener {
    fun onClick(id: String, praise: Boolean)
}
