/*
 * Binds the current month-age header card of the core course list, which spans every column when
 * the list uses a staggered grid. Several parts depend on whether the course type is
 * "experienceCard" and whether it has ended: the label, an optional validity hint, the hint's
 * spacing and the button text. The button reports the age entry to the listener.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.CoreCurrentAgeDataBean
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * desc: 核心课程当前月龄
 */
class CoreCurrentAgeBeanViewBinder(
        private val onAgeDetailClickListener: OnCoreIndexItemClickListener
) : BaseItemViewBinder<CoreCurrentAgeDataBean>() {
    override fun getLayoutId() = R.layout.item_core_current_age

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        (baseViewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CoreCurrentAgeDataBean) {
        val ageDetailed: AgeDetailed = item.currentAge
        holder.getView<TextView>(R.id.tv_label).text =
                if (ageDetailed.courseType == "experienceCard") "当前为体验课" else "当前月龄"

        val lp: ViewGroup.MarginLayoutParams = holder.getView<TextView>(R.id.tv_current_age).layoutParams as ConstraintLayout.LayoutParams
        // There are three cases. An active experience card with a non-zero deadline shows its
        // expiry time. An ended experience card shows the expired text. Anything else, including
        // an active card with deadline 0, hides the hint and uses the wider 11dp top margin.
        if (ageDetailed.courseType == "experienceCard" && !ageDetailed.isEnd && ageDetailed.deadline != 0L) {
            holder.getView<TextView>(R.id.tv_experience_hint).text = SimpleDateFormat(
                    "有效期至yyyy年M月d日 HH:mm ", Locale.getDefault()).format(ageDetailed.deadline)
            holder.getView<TextView>(R.id.tv_experience_hint).visibility = View.VISIBLE
            lp.topMargin = ScreenUtils.dp2px(5F)
        } else if (ageDetailed.courseType == "experienceCard" && ageDetailed.isEnd) {
            holder.getView<TextView>(R.id.tv_experience_hint).text = "体验课已到期"
            holder.getView<TextView>(R.id.tv_experience_hint).visibility = View.VISIBLE
            lp.topMargin = ScreenUtils.dp2px(5F)
        } else {
            holder.getView<TextView>(R.id.tv_experience_hint).visibility = View.GONE
            lp.topMargin = ScreenUtils.dp2px(11F)
        }

        // The text becomes null when coreCurrentAgeBean is null.
        holder.getView<TextView>(R.id.tv_current_age).text = ageDetailed.coreCurrentAgeBean?.currentAge

        // Only an ended experience card gets 查看课程; every other case gets 开始学习.
        holder.getView<TextView>(R.id.tv_to_learn).text = if (ageDetailed.courseType == "experienceCard" && ageDetailed.isEnd) "查看课程" else "开始学习"
        holder.getView<TextView>(R.id.tv_to_learn).setOnClickListener {
            onAgeDetailClickListener.onAgeClick(ageDetailed, "Pop")
        }
    }
}
