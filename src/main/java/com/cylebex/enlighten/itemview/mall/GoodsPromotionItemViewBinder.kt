/*
 * Binds the limited-time promotion card. Its styling depends on whether the promotion has started:
 * a running promotion shows countDownStr in a ClockView, while a promotion that has not started
 * shows its start date. Below that, up to three non-banner cps entries are diffed into a nested
 * list. Each holder builds its own nested list and adapter in onCreateViewHolder, and the binder
 * also keeps the last created adapter in cpsAdapter so that notifyItemChanged can refresh one of
 * its rows from outside. Tapping the card opens a scheme link to the mall tab.
 */
package com.cylebex.enlighten.itemview.mall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.SimpleDiffCallback
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.ClockView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * description：限时推广
 */
class GoodsPromotionItemViewBinder(private val ac: Activity) : BaseItemViewBinder<Product>() {
    /**
     * There are three display states: started with countDownStr, started without it (the ended
     * text is shown and the clock is hidden), and not started. A null promotion makes isStart ==
     * true false, so it also takes the not-started styling.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: Product) {
        super.onBindViewHolder(holder, item)
        val tvClockPrefix = holder.getView(R.id.tv_clock_prefix) as TextView
        val clockView = holder.getView(R.id.clock_view) as ClockView
        val ivLogo = holder.getView(R.id.iv_logo) as ImageView
        val clContainer = holder.getView(R.id.cl_promotion_container) as ConstraintLayout
        if (item.promotion?.isStart == true) {
            clContainer.setBackgroundResource(R.drawable.layer_rect_inside_1_4_ff3b09_gradient_ffdbc7_ffffff)
            ivLogo.setImageResource(R.drawable.ic_index_cps_logo)
            tvClockPrefix.setTextColor(Util.parseColor("#666666"))
            // A started promotion with no countDownStr is shown as finished: the clock is zeroed
            // and hidden.
            if (item.promotion?.countDownStr == null) {
                tvClockPrefix.text = "本场已结束 "
                clockView.setTime("00:00:00")
                clockView.visibility = View.GONE
            } else {
                tvClockPrefix.text = "剩余"
                clockView.setTime(item.promotion?.countDownStr!!)
                clockView.visibility = View.VISIBLE
            }
        } else {
            ivLogo.setImageResource(R.drawable.ic_index_cps_logo_reserve)
            clContainer.setBackgroundResource(R.drawable.layer_rect_inside_1_4_ad0aff_gradient_faeaff_ffffff)
            // A formatter is created on each bind with the device locale; a null promotion or
            // startDate leaves only the label prefix.
            val sdf = SimpleDateFormat("MM月dd日  HH:mm", Locale.getDefault())
            tvClockPrefix.text = "活动时间： ${item.promotion?.startDate?.let { sdf.format(it) } ?: ""}"
            tvClockPrefix.setTextColor(Util.parseColor("#a807ff"))
            // The clock is zeroed even though it is hidden, so a recycled holder never carries a
            // previous item's time.
            clockView.setTime("00:00:00")
            clockView.visibility = View.GONE
        }
        ((holder.getView(R.id.rv_cps) as RecyclerView).adapter as? MultiTypeAdapter)?.run {
            // Entries typed "banner" are removed before at most three are taken; e.g. five entries
            // with the second one a banner yield entries 1, 3 and 4.
            val goods = item.promotion?.cps.orEmpty().filter { !TextUtils.equals(it.type, "banner") }.take(3)
            val diffResult = DiffUtil.calculateDiff(SimpleDiffCallback(items, goods))
            items = goods
            diffResult.dispatchUpdatesTo(this)
        }
        // A tap anywhere on the item view opens the mall tab.
        holder.itemView.setOnClickListener {
            SchemeJumpUtil.dealSchemeJump(ac, "cylebex://home/tabs?type=mall")
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_goods_promotion_item

    /**
     * Holds the adapter of the most recently created view holder; notifyItemChanged acts on it.
     */
    private var cpsAdapter: MultiTypeAdapter? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val rvCps = viewHolder.getView(R.id.rv_cps) as RecyclerView
        // The vertical layout and adapter are set once per holder; later binds only swap the
        // adapter's items.
        rvCps.layoutManager = LinearLayoutManager(context)
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(GoodCpsItemBean::class.java, HomeGoodCpsItemViewBinder(ac))
        cpsAdapter = multiTypeAdapter
        rvCps.adapter = multiTypeAdapter
        return viewHolder
    }

    /**
     * This does nothing until a holder has been created; index refers to that adapter's current
     * items, which hold at most three entries after a bind.
     */
    fun notifyItemChanged(index: Int) {
        cpsAdapter?.notifyItemChanged(index)
    }
}
