/*
 * Binds a full-width paid-area entry card on the home list: title, cover, a NEW badge and an
 * optional back-to-top image. Each bind logs a show event with the online type. A tap on the cover
 * logs a click with the status from getPaidStatus, then jumps to item.url through SchemeJumpUtil.
 * When backTop is set, the binder hands the image and the row's measured height to
 * topScrollListener. Otherwise it hides those views and offsets the title instead.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.PaywallEntryBean
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil

class PaywallHomeEntryBinder(
    private val activity: Activity,
        private val topScrollListener: TopScrollHeightBackListener) : BaseItemViewBinder<PaywallEntryBean>() {
    /**
     * Full span is set once at creation, and only when the row uses StaggeredGridLayoutManager
     * params; other layout managers leave the params untouched.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // 设置全占一行
        val viewHolder = super.onCreateViewHolder(context, parent)
        viewHolder.itemView.layoutParams.also {
            if (it is StaggeredGridLayoutManager.LayoutParams)
                it.isFullSpan = true
        }
        return viewHolder
    }

    override fun getLayoutId(): Int {
        return R.layout.item_paywall_home_entry
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PaywallEntryBean) {
        super.onBindViewHolder(holder, item)

        // Sent on every bind, so a row that scrolls back into view logs again.
        BuryDataManager.getInstance().eventUb("NewHome", "ShowPaidAreaGuide",
                "Status", Preferences.getTioOnlineType())

        holder.getView<TextView>(R.id.tv_title).also { tvTitle ->
            tvTitle.text = item.title
        }
        val ivBackToTop = holder.getView<ImageView>(R.id.iv_back_top)
        val vBlank = holder.getView<View>(R.id.v_blank)
        val ivIcon = holder.getView<ImageView>(R.id.tv_paywall_hint)
        // paywall主页的地址
        if (TextUtils.isEmpty(item.url)) {
            // The default is written back into the bean, so the badge check below and the click
            // handler both use the paid-area home scheme.
            item.url = "cylebex://paidArea/home"
        }
        if (TextUtils.equals(item.url, "cylebex://paidArea/home")) {
            // 未进过paywall的展示NEW icon
            ivIcon.visibility = if (Preferences.getHasEnteredPayWallActivity()) View.GONE else View.VISIBLE
        } else {
            ivIcon.visibility =  View.GONE
        }
        // 设置封面
        val ivIllustration = holder.getView<ImageView>(R.id.coverImg)
        if (!activity.isDestroyed) {
            Glide.with(ivIllustration).load(item.picture)
                    .transform(MultiTransformation(CenterCrop(), roundedCornersTransformation)).into(ivIllustration)
        }
        // 统计点击
        ivIllustration.setOnClickListener { v ->
            BuryDataManager.getInstance()
                    .eventUb("NewHome", "ClickPaidArea", "Status", getPaidStatus())
            SchemeJumpUtil.dealSchemeJump(activity, item.url)
        }
        // 设置上移动画
        if (!TextUtils.isEmpty(item.backTop)) {
            // The first appearance shows the image; later binds use INVISIBLE, which keeps its
            // space so the layout does not shift.
            if (topScrollListener.isFirstTopScroll()) { // 首次出现
                ivBackToTop.visibility = View.VISIBLE
            } else {
                ivBackToTop.visibility = View.INVISIBLE
            }
            vBlank.visibility = View.VISIBLE  // 触发上滑时, 需要占位
            if (!activity.isDestroyed) {
                Glide.with(holder.itemView.context).load(item.backTop).into(ivBackToTop)
            }
            (holder.getView<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // measuredHeight comes from the last measure pass, so on a holder's first bind it can
            // still be 0.
            topScrollListener.onTopScrollHeightBack(ivBackToTop, holder.itemView.measuredHeight)
        } else {
            // 设置上移高度
            val marginTop = if (item.firstItem) {
                // The first row reserves 48dp plus the status bar height, and the title then gets
                // another 15dp; rows that are not first get only the 15dp.
                ScreenUtils.dp2px(48f) + ScreenUtils.getStatusBarHeight()
            } else 0
            (holder.getView<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams).topMargin = marginTop + ScreenUtils.dp2px(15f)
            ivBackToTop.visibility = View.GONE
            vBlank.visibility = View.GONE
        }
    }

    /**
     * Returns "Paid" when the online type is "paid". Otherwise it returns "UnpaidNew" when
     * loginDate equals tioExperienceDeadline, and "UnpaidOld" for anything else. If personInfo is
     * null, both sides are null and TextUtils.equals treats them as equal, so the result is
     * "UnpaidNew".
     */
    private fun getPaidStatus(): String {
        // 1. paid: 付费用户
        // 2. 未付费用户: UnpaidNew: 当天有效注册, UnpaidOld: 老用户
        val personInfo = MainApplication.personInfo
        return when {
            TextUtils.equals(Preferences.getTioOnlineType(), "paid") -> "Paid"
            // 当天注册
            TextUtils.equals(
                personInfo?.loginDate,
                personInfo?.tioExperienceDeadline
            ) -> "UnpaidNew"
            else -> "UnpaidOld"
        }
    }
}
