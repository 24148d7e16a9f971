/*
 * Shows a week's play contents as a horizontally scrolling grid of two rows, each tile drawn by
 * PlayVideoContentItemViewBinder. The grid and its adapter are built once per holder in
 * onCreateViewHolder with this binder's constructor values, and each bind swaps in the bean's
 * contents list.
 */
package com.cylebex.enlighten.itemview.monthage.week

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.MonthAgeWeekPlayBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class WeekPlayItemViewBinder(
  private val monthLevel: Int,
  private val isExperienceEnd: Boolean,
  private val pageName: String,
  private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<MonthAgeWeekPlayBean>() {
  override fun getLayoutId() = R.layout.item_month_age_week_list_play

  override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
    return super.onCreateViewHolder(context, parent).also {
      val rvInner = it.getView<RecyclerView>(R.id.rv_play)
      // With two spans in horizontal orientation, items fill each two-row column before moving to
      // the next column.
      val gridLayoutManager = GridLayoutManager(it.itemView.context,
        2,
        GridLayoutManager.HORIZONTAL, false)
      rvInner.layoutManager = gridLayoutManager
      val adapterInner = MultiTypeAdapter()
      adapterInner.register(Content::class.java,
        PlayVideoContentItemViewBinder(monthLevel,
          isExperienceEnd, pageName, pageParamsMap))
      // Starts with an empty list so the grid is valid before the first bind.
      adapterInner.items = ArrayList<Any>()
      rvInner.isNestedScrollingEnabled = false
      rvInner.adapter = adapterInner
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, item: MonthAgeWeekPlayBean) {
    super.onBindViewHolder(holder, item)

    val itemsM = item.contents
    // When contents is null, the adapter keeps whatever list it already held.
    itemsM?.let {
      holder.getView<RecyclerView>(R.id.rv_play).adapter?.let {
        if (it is MultiTypeAdapter) {
          // The bean's own list is assigned to the adapter as is, not copied, and a full notify
          // follows.
          it.items = itemsM
          it.notifyDataSetChanged()
        }
      }
    }
  }
}
