/*
 * Renders one lesson row that can be exchanged, and forwards its clicks to the listener passed to
 * the constructor. Click handlers are attached once when a holder is created and read the holder's
 * current item when tapped. Binding fills the teacher, the code tag and its background, the theme,
 * the age tag and the divider from the item. Theme detail text is shown whole if its measured
 * width fits in five line widths; otherwise a prefix plus a four-character suffix is measured down
 * until it fits.
 */
package com.cylebex.enlighten.itemview.mate

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener

class MateExchangeCourseInnerItemBinder(onItemCourseListListener: OnCenterLessonItemClickListener<MateLessonListItemInnerBean>) : BaseItemViewBinder<MateLessonListItemInnerBean>() {
    /**
     * Receives reserve-button taps through onItemCourseForExchangeClick and whole-row taps through
     * onViewDetail.
     */
    val courseListListener: OnCenterLessonItemClickListener<MateLessonListItemInnerBean>

    init {
        courseListListener = onItemCourseListListener
    }

    public override fun getLayoutId(): Int = R.layout.item_mate_center_course_inner

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Handlers are set per holder, not per bind, so they look up itemData at tap time and
        // follow whatever item was bound last.
        holder.getView<TextView>(R.id.tv_reserve).setOnClickListener { v: View? ->
            if (holder.itemData is MateLessonListItemInnerBean) {
                courseListListener.onItemCourseForExchangeClick(holder.itemData as MateLessonListItemInnerBean)
            }
        }
        holder.itemView.setOnClickListener { v: View? ->
            if (holder.itemData is MateLessonListItemInnerBean) {
                courseListListener.onViewDetail(holder.itemData as MateLessonListItemInnerBean)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MateLessonListItemInnerBean) {
        super.onBindViewHolder(holder, item)
        // Null code and detail become empty strings, which keeps the later length and substring
        // calls off null.
        val courseCode = item.courseCode ?: ""
        // Line breaks become spaces; a null theme stays null, and TextUtils.isEmpty(null) then
        // hides the title group.
        val courseThemeNoWarp = item.courseTheme?.replace("\n", " ")
        val themeDetail = item.themeDetail ?: ""
        val courseName = item.courseName
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        val tvTeacher = holder.getView<TextView>(R.id.tv_teacher)
        val tvAgeFitTag = holder.getView<TextView>(R.id.tv_age_fit_tag)
        val tvThemeTitle = holder.getView<TextView>(R.id.tv_theme_title)
        val tvThemeDetail = holder.getView<TextView>(R.id.tv_theme_detail)
        val groupThemeDetail = holder.getView<Group>(R.id.group_theme_detail)
        val groupThemeTitle = holder.getView<Group>(R.id.group_theme_title)
        val vDivider = holder.getView<View>(R.id.v_divider_hor)
        val tvThemeLabel = holder.getView<TextView>(R.id.tv_theme_label)
        tvTeacher.text = item.primaryIns
        tvTag.text = courseCode
        tvTag.background = getMateCourseCodeBackDrawable(item.courseTypeCode)
        tvThemeTitle.text = courseThemeNoWarp
        groupThemeTitle.visibility = if (TextUtils.isEmpty(courseThemeNoWarp)) View.GONE else View.VISIBLE
        // Only ableAge == 1 shows the age tag; every other value hides it.
        if (item.ableAge == 1) {
            tvAgeFitTag.visibility = View.VISIBLE
        } else {
            tvAgeFitTag.visibility = View.GONE
        }
        tvThemeLabel.text = courseName
        // The last row of a group hides its divider.
        vDivider.visibility = if (item.isLast) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(themeDetail)) {
            groupThemeDetail.visibility = View.VISIBLE
            // Screen width less 64dp is taken as the width of one text line; for example 1080px
            // minus 168px (64dp at 2.625 density) gives 912px.
            val width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(64f)
            val paint = tvThemeDetail.paint
            val bounds = Rect()
            paint.getTextBounds(themeDetail, 0, themeDetail.length, bounds)
            val detailWidth = bounds.width()
            // The first character's width stands in for every character's width when estimating
            // how many fit on a line.
            val firstChar = themeDetail.substring(0, 1)
            paint.getTextBounds(firstChar, 0, 1, bounds)
            // Clamped to at least 1 so the division below cannot be by zero when the first glyph
            // has empty bounds.
            val singleWidth = bounds.width().coerceAtLeast(1)
            // For example, 912px per line and a 5000px measured detail give about 5.48, so the
            // text is shortened.
            val rtFactor = detailWidth * 1.0f / width.toFloat()
            if (rtFactor <= 5.0f) {
                tvThemeDetail.text = themeDetail
            } else {
                // Shorten the text until it fits, with the "show all" suffix, in under five lines
                val singleCount = width / singleWidth
                var length = 5 * singleCount
                // Capping at the text length keeps substring(0, i) in range.
                if (themeDetail.length <= length) {
                    length = themeDetail.length
                }
                for (i in length downTo 1) {
                    val temp = themeDetail.substring(0, i)
                    val display = String.format("%s...      查看全部", temp)
                    paint.getTextBounds(display, 0, display.length, bounds)
                    // An extra 9dp is added to the measured width, and the cutoff is 4.9 rather
                    // than 5, which leaves slack below five full lines.
                    val lastFactor = (bounds.width() + ScreenUtils.dp2px(9.0f)) / width.toFloat()
                    if (lastFactor <= 4.9) {
                        val spannableString = SpannableString(display)
                        // Underlines only the last four characters, which is the suffix appended
                        // by the format string.
                        spannableString.setSpan(UnderlineSpan(), spannableString.length - 4, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvThemeDetail.text = spannableString
                        break
                    }
                }
            }
        } else {
            groupThemeDetail.visibility = View.GONE
        }
    }
}
