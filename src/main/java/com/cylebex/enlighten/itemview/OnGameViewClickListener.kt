/*
 * Click callbacks for game items, game tips and newborn grid cells. NewBornLayoutViewBinder passes
 * this listener to its newborn cells.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.enlighten.bean.NewBornItem
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.bean.vip.GameTips

interface OnGameViewClickListener {

    fun onGameItemClick(item: Game)

    fun onGameTipsClick(item: GameTips)

    fun onNewBornItemClick(item: NewBornItem)
}
