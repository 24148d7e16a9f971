/*
 * Binds one feedback entry to a list row. The entry's position flags decide whether the top image
 * and the blank spacers show, its read value decides the unread marker, and a tap on the row is
 * passed to the listener given in the constructor.
 */
package com.cylebex.enlighten.itemview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.FeedbackItem
import com.cylebex.enlighten.util.toSimpleDate2

class StoreFeedbackItemBinder(private val onFeedbackItemClickListener: OnFeedbackItemClickListener) : BaseItemViewBinder<FeedbackItem>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: FeedbackItem) {
        super.onBindViewHolder(holder, item)
        (holder.getView(R.id.iv_top) as ImageView).visibility = if (item.isFirst) View.VISIBLE else View.GONE
        (holder.getView(R.id.tv_no_more_data) as TextView).visibility = View.GONE
        // isFirst and isLast are separate flags, so a one-row list shows the top image and the
        // bottom blank together while hiding the upper blank.
        holder.getView<View>(R.id.v_bottom_blank).visibility = if (item.isLast) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.v_blank).visibility = if (item.isFirst) View.GONE else View.VISIBLE
        (holder.getView(R.id.tv_feedback_title) as TextView).text = "${item.courseCode} ${item.courseTheme}"
        (holder.getView(R.id.tv_feedback_date) as TextView).text = item.createdAt.toSimpleDate2()
        // Only read == 1 hides the unread marker; any other value, 0 included, keeps it visible.
        holder.getView<View>(R.id.v_read).visibility = if (item.read == 1) View.GONE else View.VISIBLE
        (holder.getView(R.id.cl_feedback) as ConstraintLayout).setOnClickListener {
            onFeedbackItemClickListener.onFeedbackItemClick(item)
        }

    }

    override fun getLayoutId() = R.layout.item_feedback_store

}
