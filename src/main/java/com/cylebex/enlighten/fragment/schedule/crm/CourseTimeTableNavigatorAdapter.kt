/*
 * Supplies the two tab titles and the orange underline indicator for the navigator that sits above
 * the schedule pager. Tapping a title sets the fragment's pager to that index, so the titles must
 * be in the same order as the pages.
 */
package com.cylebex.enlighten.fragment.schedule.crm

import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The fragment is used only to reach its pager through binding(), which throws after the
 * fragment's binding has been cleared.
 */
class CourseTimeTableNavigatorAdapter(private val titles: ArrayList<String>, private val fragment: CourseTimeTableFragment) : CommonNavigatorAdapter() {
    override fun getCount() = titles.size

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setColors(ContextCompat.getColor(context, R.color.base_orange))
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            xOffset = ScreenUtils.dp2pxToFloat(20f)
            roundRadius = ScreenUtils.dp2pxToFloat(2f)
            lineHeight = ScreenUtils.dp2pxToFloat(2f)
            // The underline follows the width of the selected title's content, 2dp tall with 2dp
            // rounded corners.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Title colors move between grey and orange as the pager moves between pages.
            normalColor = ContextCompat.getColor(context, R.color.grey_3)
            selectedColor = ContextCompat.getColor(context, R.color.base_orange)
            text = titles[index]
            // Sets only the pager; the helper bound in the fragment then moves the indicator.
            setOnClickListener { fragment.binding().vpCourseTimeTable.currentItem = index }
        }
    }

}
