/*
 * Binds the full-width header above the flash-sale cards, switching on isStart. A started sale
 * shows the normal logo, a grey prefix and a ClockView fed from countDownStr. If countDownStr is
 * null, it shows ending text instead, with the clock hidden. A sale that has not started shows the
 * reserve logo and its formatted start time in another colour, again with the clock hidden.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCpsTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.ClockView
import java.text.SimpleDateFormat
import java.util.Locale

class GoodInstantBuyTitleViewBinder : BaseItemViewBinder<GoodCpsTitleBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCpsTitleBean) {
        super.onBindViewHolder(holder, item)

        // Passed straight to ClockView.setTime, so it must use the same form as "00:00:00". A null
        // value is the only signal the code uses for a finished session.
        val remainingTime = item.countDownStr

        val tvContent = holder.getView<TextView>(R.id.tv_clock_prefix)
        val ivIbLabel = holder.getView<ImageView>(R.id.tv_label)
        val clockView = holder.getView<ClockView>(R.id.clock_view)

        if (item.isStart) {
            ivIbLabel.setImageResource(R.drawable.ic_index_cps_logo)
            tvContent.setTextColor(Util.parseColor("#666666"))
            if (remainingTime == null) {
                tvContent.text = "本场已结束 "
                // Resetting before hiding keeps a recycled holder from carrying the previous
                // header's time.
                clockView.setTime("00:00:00")
                clockView.visibility = View.GONE
            } else {
                tvContent.text = "剩余"
                clockView.setTime(remainingTime)
                clockView.visibility = View.VISIBLE
            }
        } else {
            ivIbLabel.setImageResource(R.drawable.ic_index_cps_logo_reserve)
            // Default-locale pattern with a 24-hour clock. A start of 5 March at 14:30 renders as
            // "03月05日  14:30", with the two spaces kept.
            tvContent.text = "活动时间： " + SimpleDateFormat("MM月dd日  HH:mm", Locale.getDefault()).format(item.startDate)
            tvContent.setTextColor(Util.parseColor("#a807ff"))
            // Zeroed and hidden for the same recycling reason as the ended case above.
            clockView.setTime("00:00:00")
            clockView.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_member_instant_buy_title
    }
}
