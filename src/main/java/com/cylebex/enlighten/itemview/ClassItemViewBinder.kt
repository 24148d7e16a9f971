/*
 * Binds a TeachingPlan into a card that shows its date range and a nested list of CourseInfo rows.
 * ClassPreparationBinder draws those rows and forwards row taps to the same
 * OnPreparationItemClickListener. The inner adapter and layout manager are set up once per holder,
 * and binding only replaces the inner items.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.store.CourseInfo
import com.cylebex.enlighten.bean.store.TeachingPlan
import com.cylebex.enlighten.util.toSimpleDate

/**
 * CRM->备课->准备
 */
class ClassItemViewBinder(val onPreparationItemClickListener: OnPreparationItemClickListener,
                          ) : BaseItemViewBinder<TeachingPlan>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val rvPreparation = (getView<View>(R.id.rv_preparation) as RecyclerView).apply {
                adapter = MultiTypeAdapter().apply {
                    register(CourseInfo::class.java, ClassPreparationBinder(onPreparationItemClickListener))
                }
            }
            // The layout is chosen once, when the holder is created. A screen wider than 768dp
            // gets two columns with 20dp gaps, and any other screen gets one column; for example,
            // a 1200 px screen where 768dp is 1152 px gets the grid.
            if (ScreenUtils.getScreenWidth() > ScreenUtils.dp2px(768F)) {
                rvPreparation.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                rvPreparation.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp2px(20F), ScreenUtils.dp2px(20F), false))
            } else {
                rvPreparation.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TeachingPlan) {
        super.onBindViewHolder(holder, item)
        (holder.getView<TextView>(R.id.tv_date)).apply {
            // Both dates pass through toSimpleDate and are joined by a hyphen.
            text = "${item.startDate.toSimpleDate()}-${item.endDate.toSimpleDate()}"
        }
        (holder.getView<RecyclerView>(R.id.rv_preparation)).apply {
            (adapter as? MultiTypeAdapter)?.run {
                // A null courseInfo becomes an empty list, which clears any rows left from a
                // previously bound plan.
                this.items = item.courseInfo ?: emptyList()
                this.notifyDataSetChanged()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_prepration_view
    }

}
