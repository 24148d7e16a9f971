/*
 * Binds a special-development row: a horizontal nested list of course items drawn by
 * SpecialItemViewBinder, on a background chosen by card type. The adapter and layout manager are
 * built once per holder in onCreateViewHolder. Each bind only swaps in the bean's course list and
 * refreshes it.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SpecialDevelopmentBean
import com.cylebex.enlighten.bean.SpecialDevelopmentItemBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Special course display style
 */
class CardTypeSpecialItemViewBinder(private val monthLevel: Int,
                                    private val monthAge: Int,
                                    private val isExperienceEnd: Boolean,
                                    private val pageName: String,
                                    private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<SpecialDevelopmentBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_card_special
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)

        (holder.getView<View>(R.id.rv_content) as RecyclerView).layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)

        //具体课程item
        val mutiTypeAdapter = MultiTypeAdapter()
        // One binder instance serves every course item in this row's list and shares the month
        // level, month age, trial state and page tracking data.
        val specialItemViewBinder = SpecialItemViewBinder(monthLevel, monthAge, isExperienceEnd, pageName, pageParamsMap)
        mutiTypeAdapter.register(SpecialDevelopmentItemBean::class.java, specialItemViewBinder)

        with(holder.getView<View>(R.id.rv_content) as RecyclerView) {
            isNestedScrollingEnabled = false
            adapter = mutiTypeAdapter
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SpecialDevelopmentBean) {
        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        val adapter = rvContent.adapter
        // The is-check also excludes null, so an adapter of any other type leaves the list
        // untouched.
        if (adapter != null && adapter is MultiTypeAdapter) {
            // The whole inner list is redrawn with the bean's course items.
            adapter.items = item.course
            adapter.notifyDataSetChanged()
        }

        //根据卡片的类型设置背景色
        if (item.cardType != "week") {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffe4e2"))
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
