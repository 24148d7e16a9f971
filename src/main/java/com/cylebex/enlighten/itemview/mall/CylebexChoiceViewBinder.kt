/*
 * Binds a Product to a card holding two side-by-side ViewPager2 carousels that do not respond to
 * swipes. It sizes the card and pagers from the screen width and splits the product's choices
 * between the pagers by index. Each list is padded at both ends so the pagers can loop. The binder
 * keeps the latest bound pagers, one adapter per side and the padded page counts as shared state.
 * Attaching asks the listener to start timers, detaching cancels them, and
 * scrollLeftToPosition/scrollRightToPosition advance one page per call only after a bind has
 * filled that state.
 */
package com.cylebex.enlighten.itemview.mall

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.SimpleDiffCallback
import com.cylebex.enlighten.util.setCurrentItem

import kotlin.math.roundToInt

class CylebexChoiceViewBinder(private val activity: Activity, private val listener: OnMallOperateListener)
    : BaseItemViewBinder<Product>() {

    /**
     * Point at the pagers of the holder bound most recently; the scroll methods act only on these,
     * and they stay null until the first bind.
     */
    private var leftPager: ViewPager2? = null
    private var rightPager: ViewPager2? = null
    override fun getLayoutId(): Int = R.layout.item_home_cylebex_choice_view

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Pager edge length. For a 1080px-wide screen at 3px per dp: ((1080 - 123) / 2 - 75) / 2 =
        // 201.75.
        val h = (((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41f)) / 2f) - ScreenUtils.dp2px(25f)) / 2f
        // Card height is 74dp plus h; in the example, 222 + 201.75 rounds to 424px.
        holder.getView<ConstraintLayout>(R.id.cl_root).layoutParams.height = (ScreenUtils.dp2px(74f) + h).roundToInt()
        val pagerLeft = holder.getView<ViewPager2>(R.id.pager_left)
        pagerLeft.adapter = leftAdapter
        pagerLeft.setPageTransformer(PopTransformer())
        // Swiping is disabled, so pages change only through the scroll methods.
        pagerLeft.isUserInputEnabled = false
        (pagerLeft.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = (h).roundToInt()
            // Pager is 21dp taller than wide; in the example, 201.75 + 63 rounds to 265px.
            height = (h + ScreenUtils.dp2px(21f)).roundToInt()
        }
        val pagerRight = holder.getView<ViewPager2>(R.id.pager_right)
        pagerRight.adapter = rightAdapter
        pagerRight.setPageTransformer(PopTransformer())
        pagerRight.isUserInputEnabled = false
        (pagerRight.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = (h).roundToInt()
            height = (h + ScreenUtils.dp2px(21f)).roundToInt()
        }
        holder.itemView.setOnClickListener {
            BuryDataManager.getInstance().eventUb("NewHome", "ClickCylebexChoice")
            SchemeJumpUtil.dealSchemeJump(activity, "cylebex://home/tabs?type=mall")
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A page count above 3 means at least two real items once padding is counted, and -1
        // before any bind keeps the timers off.
        if (leftPager != null && leftPageCount > 3) {
            listener.shouldTimerScrollLeft()
        }
        if (rightPager != null && rightPageCount > 3) {
            listener.shouldTimerScrollRight()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // One call cancels timing for both pagers.
        listener.cancelPagerTimer()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Product) {
        super.onBindViewHolder(holder, item)
        leftPager = holder.getView(R.id.pager_left)
        rightPager = holder.getView(R.id.pager_right)

        val tvIndex = holder.getView<TextView>(R.id.tv_debug_index)
        tvIndex.visibility = View.GONE

        item.cylebexChoice?.let {
            val list = it.filterIndexed { index, _ -> index % 2 == 0 }
            // Left items take the first three colors and right items take colors from index 3 on,
            // so each side gets its own palette.
            list.forEachIndexed { index, listBean ->
                listBean.testHomeColor = colors[index]
            }
            // Pad both ends with the opposite end's item so the pager can loop
            val targetList = listOf(list.last()) + list.toMutableList() + listOf(list.first())
            val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback(leftAdapter.items, targetList))
            // Checked before the items are replaced; only the first bind jumps to page 1, so later
            // rebinds keep the current page.
            val isFirstBind = leftAdapter.items.isNullOrEmpty()
            leftAdapter.items = targetList
            // Dispatching the diff updates only the changed pages instead of resetting the pager.
            diffResult.dispatchUpdatesTo(leftAdapter)
            leftPageCount = targetList.size
            if (isFirstBind) {
                // Page 1 is the first real item, because page 0 holds the copy of the last one.
                leftPager!!.setCurrentItem(1)
            }
        }

        item.cylebexChoice?.let {
            val list = it.filterIndexed { index, _ -> index % 2 == 1 }
            list.forEachIndexed { index, listBean ->
                listBean.testHomeColor = colors[index + 3]
            }
            // Same end padding as the left list, giving the right pager a real count plus two
            // pages.
            val targetList = listOf(list.last()) + list.toMutableList() + listOf(list.first())
            val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback(rightAdapter.items, targetList))
            val isFirstBind = rightAdapter.items.isNullOrEmpty()
            rightAdapter.items = targetList
            diffResult.dispatchUpdatesTo(rightAdapter)
            rightPageCount = targetList.size
            if (isFirstBind) {
                rightPager!!.setCurrentItem(1)
            }
        }
    }

    private val colors = arrayListOf("#ffdcb5", "#ff8700", "#ff410d", "#e1fec2", "#f8e1ff", "#ff8a07")

    /**
     * Created once per binder, so every holder this binder creates shares the same left and right
     * adapters.
     */
    private val leftAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(GoodChoiceItemBean::class.java, CylebexChoiceItemViewBinder())
        }
    }
    private val rightAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(GoodChoiceItemBean::class.java, CylebexChoiceItemViewBinder())
        }
    }
    private var leftPageCount = -1
    private var rightPageCount = -1

    fun scrollLeftToPosition() {
        if (leftPager != null && leftPageCount > 3) {
            val currentItem = leftPager!!.currentItem
            // Pages 0 to count-1 hold padding, so page count-2 is the last real item. With three
            // items a, b, c padded to [c, a, b, c, a], the last real item is page 3.
            if (currentItem == leftPageCount - 2) {
                leftPager!!.postDelayed({
                    try {
                        // Jumps without animation to page 0, which shows the same item as the
                        // current page, so the switch is not visible.
                        leftPager!!.setCurrentItem(0, false)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }, 10)
            }
            // Posted after the jump with the same delay, so it runs second; from page 0 it
            // animates to page 1 over 500, completing the loop back to the first item.
            leftPager!!.postDelayed({
                if (currentItem == leftPageCount - 2) {
                    leftPager!!.setCurrentItem(1, 500)
                } else {
                    // Otherwise it moves to the next page. The modulo keeps the index in range:
                    // with count 5, page 2 goes to 3.
                    leftPager!!.setCurrentItem(((currentItem + 1) % leftPageCount), 500)
                }
            }, 10)
        }
    }

    /**
     * Mirrors scrollLeftToPosition for the right pager, using its own page count and current page.
     */
    fun scrollRightToPosition() {
        if (rightPager != null && rightPageCount > 3) {
            val currentItem = rightPager!!.currentItem
            if (currentItem == rightPageCount - 2) {
                rightPager!!.postDelayed({
                    try {
                        rightPager!!.setCurrentItem(0, false)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }, 10)
            }
            rightPager!!.postDelayed({
                if (currentItem == rightPageCount - 2) {
                    rightPager!!.setCurrentItem(1, 500)
                } else {
                    rightPager!!.setCurrentItem(((currentItem + 1) % rightPageCount), 500)
                }
            }, 10)
        }
    }
}
