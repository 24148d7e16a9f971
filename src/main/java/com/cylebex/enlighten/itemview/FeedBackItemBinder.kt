/*
 * Binds a full-width course-feedback card. When item.backTop is non-empty it shows a header image
 * and a blank spacer, then reports the image and row height to the optional listener. Otherwise it
 * hides both and offsets the content below the status bar, but only for the first item. It then
 * fills the section title, course line, date and unread dot. Two click listeners log the same
 * event with different tap positions, then open either the feedback page or the full feedback
 * list.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.StoreFeedbackListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.util.appendQueryStr
import com.cylebex.enlighten.util.toSimpleDate2
import com.cylebex.enlighten.util.SchemeJumpUtil

class FeedBackItemBinder(
    val activity: Activity,
    private val topScrollHeightBackListener: TopScrollHeightBackListener?
) :
    BaseItemViewBinder<FeedbackItem>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: FeedbackItem
    ) {
        super.onBindViewHolder(holder, item)
        val ivBackTop = holder.getView<ImageView>(R.id.iv_back_top)
        val vBlank = holder.getView<View>(R.id.v_blank)
        val clContent = holder.getView<View>(R.id.cl_content)
        if (!TextUtils.isEmpty(item.backTop)) {
            // With a null listener the comparison is false, so the header stays INVISIBLE and
            // still keeps its space.
            if (topScrollHeightBackListener?.isFirstTopScroll() == true) {
                ivBackTop.visibility = View.VISIBLE
            } else {
                ivBackTop.visibility = View.INVISIBLE
            }
            vBlank.visibility = View.VISIBLE
            // Skips the Glide load once the activity is destroyed, since Glide rejects loads for a
            // destroyed activity.
            if (!activity.isDestroyed) {
                Glide.with(holder.itemView.context).load(item.backTop)
                    .into(ivBackTop)
            }
            (clContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // measuredHeight is whatever the last measure pass left: 0 for a holder never laid
            // out, otherwise the height from its previous layout.
            topScrollHeightBackListener?.onTopScrollHeightBack(
                ivBackTop,
                holder.itemView.measuredHeight
            )
        } else {
            (clContent.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                if (item.firstItem == true) {
                    // The margin is set in both branches so a recycled holder never keeps an
                    // earlier offset; e.g. a 72 px status bar at density 3 gives 72 + 99 = 171 px.
                    ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(33f)
                } else {
                    0
                }
            // GONE rather than INVISIBLE, so rows without backTop reserve no header space.
            ivBackTop.visibility = View.GONE
            vBlank.visibility = View.GONE
        }
        val tvSectionTitle = holder.getView<TextView>(R.id.tv_section_title)
        tvSectionTitle.text = item.sectionTitle
        val tvFeedbackTitle = holder.getView<TextView>(R.id.tv_feedback_title)
        tvFeedbackTitle.text =  "${item.courseCode} ${item.courseTheme}"
        val tvFeedbackDate = holder.getView<TextView>(R.id.tv_feedback_date)
        tvFeedbackDate.text = item.createdAt.toSimpleDate2()
        // Only read == 1 hides the unread dot; any other value, including null, shows it.
        holder.getView<View>(R.id.v_read).visibility =
            if (item.read == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val clFeedback = holder.getView<ConstraintLayout>(R.id.cl_feedback)
        // ContentStatus is captured from the item at bind time, so it reflects the read state when
        // the row was bound, not when it is tapped.
        clFeedback.setOnClickListener {
            BuryDataManager.getInstance().eventUb("NewHome", "ClickCourseFeedback", ArrayMap<String, Any>().apply {
                put("TapPosition", "Content")
                put("ContentStatus", if (item.read == 1) { "Read" } else { "Unread" })
            })
            // Appends the book id and a Home source marker to the feedback URL before the scheme
            // jump resolves it.
            SchemeJumpUtil.dealSchemeJump(activity, item.feedbackUrl.appendQueryStr("bookId=${item.bookId}&source=Home"))
        }
        val tvViewAll = holder.getView<TextView>(R.id.tv_view_all)
        tvViewAll.setOnClickListener {
            BuryDataManager.getInstance().eventUb("NewHome", "ClickCourseFeedback", ArrayMap<String, Any>().apply {
                put("TapPosition", "More")
                put("ContentStatus", if (item.read == 1) { "Read" } else { "Unread" })
            })
            StoreFeedbackListActivity.start(activity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_feedback
    }
}
