/*
 * Sets the spacing around game gallery rows by item type, reading the neighbouring item and the
 * grid column to decide each offset.
 */
package com.cylebex.enlighten.activity.vip

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.common.utils.ScreenUtils
import me.drakeet.multitype.MultiTypeAdapter

class GameGalleryDecoration : RecyclerView.ItemDecoration() {
    /**
     * Spacing derives from a 5dp unit: 10dp vertical and 15dp at the sides, while 7.5dp on each
     * inner edge makes the 15dp gap between two games match the side margins.
     */
    private val unit = ScreenUtils.dp2px(5f)
    private val gameInnerSpacing = ScreenUtils.dp2px(7.5f)
    private val verticalSpacing = unit * 2
    private val sideSpacing = unit * 3
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as MultiTypeAdapter
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed can report NO_POSITION, and returning here avoids indexing
        // the list with -1.
        if (position == RecyclerView.NO_POSITION) return
        val item = adapter.items[position]
        when (item) {
            is VipParentCategoryInfo.Video -> {
                // Extra gap only above the first video of a group
                if (position > 0 && adapter.items[position - 1] !is VipParentCategoryInfo.Video) {
                    outRect.set(0, 2 * verticalSpacing, 0, 0)
                }
            }
            is Game -> {
                // spanIndex 0 is the left column, which gets 15dp on the left and 7.5dp on the
                // right; the right column gets the mirror image.
                if ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex == 0) {
                    outRect.set(sideSpacing, 0, gameInnerSpacing, 0)
                } else {
                    outRect.set(gameInnerSpacing, 0, sideSpacing, 0)
                }
            }
            is GameTips -> {
                // Tips get 10dp above and 30dp below, with 15dp on both sides.
                outRect.set(sideSpacing, verticalSpacing, sideSpacing, verticalSpacing * 3)
            }
        }
    }
}
