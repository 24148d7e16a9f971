/*
 * Binds the month-age list row that opens the animation home page. The click handler is attached
 * once per holder when it is created, and binding only picks the background from the item's type.
 * A click switches the host activity to the animation page, then logs ClickAnimation with the page
 * parameters.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.monthage.MonthAgeListActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.EnterAnimationBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class AnimationItemViewBinder(val pageName: String, val pageParamsMap: ArrayMap<String, Any>) :
        BaseItemViewBinder<EnterAnimationBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        baseViewHolder.getView<ImageView>(R.id
                .iv_animation)
                .setOnClickListener { v ->
                    (baseViewHolder.itemView.context as MonthAgeListActivity)
                            .changeAnimationHomePage()
                    BuryDataManager.getInstance().eventUb(pageName, "ClickAnimation",
                            pageParamsMap)
                }

        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: EnterAnimationBean) {
        // Both branches set a color so a recycled holder never keeps the previous row's
        // background; any type other than "week", null included, gets the tint.
        if (item.type != "week") {
            holder.itemView.setBackgroundColor(Color.parseColor("#fff5ee"))
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_enter_animation
    }
}
