/*
 * Binds a full-width banner row at the top of a staggered mall list. When a holder is created, it
 * sizes a placeholder, the banner's top margin and a background's maximum height from screen
 * metrics. On each bind it checks the bean's banner list and shows either the placeholder or the
 * banner group. Non-empty lists are passed to a new CommonBannerAdapter. Banner clicks and
 * displays are forwarded to OnMallOperateListener as top-banner events.
 */
package com.cylebex.enlighten.itemview.mall

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.GoodBannerBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import kotlin.math.roundToInt

class GoodBannerViewBinder(var activity: Activity, private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodBannerBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // Sizes depend only on screen metrics, so they are set once per holder. The first two use
        // 82dp plus the status bar height. For example, at density 3 with a 72px status bar, that
        // gives 246 + 72 = 318px. The background's maximum height also adds (screenWidth − 30dp) /
        // 3.45. On a 1080px screen this is (1080 − 90) / 3.45 ≈ 286.96, so the total is about
        // 604.96, which rounds to 605.
        val viewHolder = super.onCreateViewHolder(context, parent)
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        (viewHolder.getView<View>(R.id.v_no_banner).layoutParams as ConstraintLayout.LayoutParams).height = ScreenUtils.dp2px(82F) + ScreenUtils.getStatusBarHeight()
        (viewHolder.getView<View>(R.id.bga_banner).layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dp2px(82F) + ScreenUtils.getStatusBarHeight()
        (viewHolder.getView<View>(R.id.v_back_top).layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = ((ScreenUtils.dp2px(82F) +
                ScreenUtils.getStatusBarHeight()) + ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30F)) / 3.45)).roundToInt()
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodBannerBean) {
        super.onBindViewHolder(holder, item)
        val banner = holder.getView<BGABanner>(R.id.bga_banner)
        val backgroundView = holder.getView<View>(R.id.v_back_top)
        val groupBanner = holder.getView<Group>(R.id.group_banner)
        val vNoBanner = holder.getView<View>(R.id.v_no_banner)

        val banners = item.banner
        // Null and empty lists are handled the same way: the banner group is hidden and the
        // placeholder keeps the header height.
        if (banners.isNullOrEmpty()) {
            groupBanner.visibility = View.GONE
            vNoBanner.visibility = View.VISIBLE
        } else {
            vNoBanner.visibility = View.GONE
            groupBanner.visibility = View.VISIBLE
            backgroundView.setBackgroundResource(R.drawable.bg_ec_home_top)
            // A new adapter is built on every bind. The 3.45F here is the same divisor used for
            // the background height above.
            CommonBannerAdapter<CommonBannerInfo>(banner, activity, 15, 3.45F, 8,
                    buryListener = object : OnBannerBuryListener<CommonBannerInfo> {
                        // The clicked model and position are ignored, so only a generic top-banner
                        // click is reported.
                        override fun buryOnClick(model: CommonBannerInfo?, pos: Int) {
                            onMallOperateListener.buryOnClickTopBanner()
                        }

                        // The displayed URLs are ignored, so every display callback reports the
                        // same show event.
                        override fun buryOnDisplay(urls: MutableList<String>?) {
                            onMallOperateListener.buryOnShowTopBanner()
                        }
                    }
            ).refreshBanner(item.banner)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_good_banner
    }
}
