/*
 * Binds one special-development entry, showing only its entry picture, and sets its tap handler
 * once when the holder is created. On tap the handler opens the special-development screen for the
 * holder's current item, stores the clicked position and records a ClickExpand event. There is no
 * lock or expiry check here; isExperienceEnd is passed on to the opened screen.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.monthage.special.SpecialDevelopmentActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.SpecialDevelopmentItemBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.view.RoundedCornersTransformation

/**
 * 「专项发展」内容
 */
class SpecialItemViewBinder(private val monthLevel: Int,
                            private val monthAge: Int,
                            private val isExperienceEnd: Boolean,
                            private val pageName: String,
                            private val pageParamsMap: ArrayMap<String, Any>)
    : BaseItemViewBinder<SpecialDevelopmentItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            // The item is read from the holder at tap time rather than captured, so a recycled
            // holder acts on what it is bound to now. If itemData is not a
            // SpecialDevelopmentItemBean, including null, the tap does nothing.
            val data = holder.itemData
            if (data is SpecialDevelopmentItemBean) {
                SpecialDevelopmentActivity.start(it.context, data._id, monthLevel, monthAge, isExperienceEnd, data.type)
                val pageStatus = pageParamsMap["PageStatus"]?.toString() ?: pageName
                // The stored age is the binder's monthAge, not a value taken from the item.
                Preferences.saveClickMonthAgeIndex(pageStatus, monthAge, data._id)
                BuryDataManager.getInstance().eventUb(pageName, "ClickExpand",
                        ArrayMap<String, Any>().apply {
                            putAll(pageParamsMap)
                            // Only type "musicCN" maps to ChineseSong; any other type, null
                            // included, is reported as Classical.
                            put("ExpandType", if (data.type == "musicCN") "ChineseSong" else "Classical")
                        }
                )
            }
        }
        return holder
    }

    override fun getLayoutId(): Int = R.layout.item_month_age_list_special

    override fun onBindViewHolder(holder: BaseViewHolder, item: SpecialDevelopmentItemBean) {
        super.onBindViewHolder(holder, item)
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        // Corners are rounded at 8dp without a center crop, and a new transformation is built on
        // each bind.
        Glide.with(imageView.context).load(item.entryPicture)
                .transform(RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }

}
