/*
 * A row of four week tabs plus one special tab, built from an inflated layout, with one tab shown
 * as selected at a time. Clicking a tab's frame goes through selectType, which highlights that
 * tab's icon, shows only its background image and reports a color string and the tab constant to
 * the registered listener. The icon list and the background list hold the tabs in the same order,
 * and showSelectedWeek matches entries by view id. The constructor selects week 1 before any
 * listener can be set, so that first selection is never reported.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.cylebex.enlighten.R

class MonthAgeWeekNavigationView @JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // Icons in tab order (weeks 1–4, then special); showSelectedWeek sets isSelected on every one
    // of them on each selection.
    private var weekIcons: ArrayList<ImageView> = ArrayList()

    // Background images in the same tab order; only the selected tab's image stays VISIBLE, and
    // the others are GONE so they take no layout space.
    private var backgroundIcons: ArrayList<ImageView> = ArrayList()

    // Null until setOnNaviChangeListener is called; selectType skips the callback while it is
    // null.
    private var listener: NaviChangerListener? = null

    private val week1Layout: FrameLayout
    private val week2Layout: FrameLayout
    private val week3Layout: FrameLayout
    private val week4Layout: FrameLayout
    private val specialLayout: FrameLayout

    private val week1Icon: ImageView
    private val week1BgIcon: ImageView
    private val week2Icon: ImageView
    private val week2BgIcon: ImageView
    private val week3Icon: ImageView
    private val week3BgIcon: ImageView
    private val week4Icon: ImageView
    private val week4BgIcon: ImageView
    private val specialIcon: ImageView
    private val specialBgIcon: ImageView

    init {
        // Passing this with attachToRoot true makes the layout's views children of this
        // LinearLayout, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_monthage_week_navigation, this, true)
        week1Layout = findViewById(R.id.fl_week1)
        week2Layout = findViewById(R.id.fl_week2)
        week3Layout = findViewById(R.id.fl_week3)
        week4Layout = findViewById(R.id.fl_week4)
        specialLayout = findViewById(R.id.fl_week_special)
        week1Icon = findViewById(R.id.iv_week1)
        week1BgIcon = findViewById(R.id.iv_week1_bg)
        week2Icon = findViewById(R.id.iv_week2)
        week2BgIcon = findViewById(R.id.iv_week2_bg)
        week3Icon = findViewById(R.id.iv_week3)
        week3BgIcon = findViewById(R.id.iv_week3_bg)
        week4Icon = findViewById(R.id.iv_week4)
        week4BgIcon = findViewById(R.id.iv_week4_bg)
        specialIcon = findViewById(R.id.iv_week_special)
        specialBgIcon = findViewById(R.id.iv_week_special_bg)

        weekIcons.add(week1Icon)
        weekIcons.add(week2Icon)
        weekIcons.add(week3Icon)
        weekIcons.add(week4Icon)
        weekIcons.add(specialIcon)

        backgroundIcons.add(week1BgIcon)
        backgroundIcons.add(week2BgIcon)
        backgroundIcons.add(week3BgIcon)
        backgroundIcons.add(week4BgIcon)
        backgroundIcons.add(specialBgIcon)
        // Clicks are bound after both lists are filled, because a click reaches showSelectedWeek,
        // which reads the lists.
        bindClickListeners()

        // Default selection: week 1 is highlighted, and since listener is still null here, no
        // changeState call is made.
        selectType(TYPE_WEEK1)
    }

    private fun onWeek1Click(v: View) {
        selectType(TYPE_WEEK1)
    }

    private fun onWeek2Click(v: View) {
        selectType(TYPE_WEEK2)
    }

    private fun onWeek3Click(v: View) {
        selectType(TYPE_WEEK3)
    }

    private fun onWeek4Click(v: View) {
        selectType(TYPE_WEEK4)
    }

    private fun onSpecialClick(v: View) {
        selectType(TYPE_SPECIAL)
    }

    // Listeners go on the FrameLayout containers rather than the icons, so a tap anywhere in a
    // tab's frame selects it; calling this again replaces the earlier listeners.
    fun bindClickListeners() {
        week1Layout.setOnClickListener { view: View -> onWeek1Click(view) }
        week2Layout.setOnClickListener { view: View ->onWeek2Click(view) }
        week3Layout.setOnClickListener { view: View ->onWeek3Click(view) }
        week4Layout.setOnClickListener { view: View ->onWeek4Click(view) }
        specialLayout.setOnClickListener { view: View -> onSpecialClick(view)}
    }

    // Matching is done by view id, so every icon and background needs a distinct id; passing
    // week3Icon and week3BgIcon selects the third entry of each list and clears the other four.
    private fun showSelectedWeek(ivWeek: ImageView, ivWeekBg: ImageView) {
        for (view in weekIcons) {
            view.isSelected = view.id == ivWeek.id
        }

        for (view in backgroundIcons) {
            view.visibility = if (view.id == ivWeekBg.id) VISIBLE else GONE
        }
    }

    // Each known constant first updates the visuals, then notifies the listener with a fixed color
    // string for that tab; any other value, such as 0 or 6, matches no branch and changes nothing.
    // Choosing the tab that is already selected still notifies the listener again.
    fun selectType(type: Int) {
        when (type) {
            TYPE_WEEK1 -> {
                showSelectedWeek(week1Icon, week1BgIcon)
                listener?.changeState("#d0f1fe", TYPE_WEEK1)
            }
            TYPE_WEEK2 -> {
                showSelectedWeek(week2Icon, week2BgIcon)
                listener?.changeState("#dfddff", TYPE_WEEK2)
            }
            TYPE_WEEK3 -> {
                showSelectedWeek(week3Icon, week3BgIcon)
                listener?.changeState("#e6ecdf", TYPE_WEEK3)
            }
            TYPE_WEEK4 -> {
                showSelectedWeek(week4Icon, week4BgIcon)
                listener?.changeState("#fef1e4", TYPE_WEEK4)
            }
            TYPE_SPECIAL -> {
                showSelectedWeek(specialIcon, specialBgIcon)
                listener?.changeState("#ffe0e0", TYPE_SPECIAL)
            }
        }
    }

    // Only one listener is kept, and a later call replaces the earlier one; setting it does not
    // report the current selection.
    fun setOnNaviChangeListener(naviChangerListener: NaviChangerListener) {
        listener = naviChangerListener
    }

    // Hides only the special tab's frame; its icons stay in the lists, and
    // selectType(TYPE_SPECIAL) can still select it.
    fun hideSpecial() {
        specialLayout.visibility = GONE
    }

    // backgroundColor is a "#rrggbb" string, and index is one of the TYPE_ constants below.
    interface NaviChangerListener {
        fun changeState(backgroundColor: String, index: Int)
    }

    // The constants run from 1 to 5; selectType maps each one to its tab and ignores other values.
    companion object {
        const val TYPE_WEEK1 = 1
        const val TYPE_WEEK2 = 2
        const val TYPE_WEEK3 = 3
        const val TYPE_WEEK4 = 4
        const val TYPE_SPECIAL = 5
    }
}
