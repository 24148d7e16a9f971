package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.load
import kotlin.math.roundToInt

/**
 * The banner at the top of a vip content page. A click opens the banner's url; display and clicks
 * are reported to the bury listener.
 */
class BannerLayoutViewBinder(private val onBannerBuryListener: OnBannerBuryListener<CommonBannerInfo>) :
    BaseItemViewBinder<BannerLayoutBean>() {

    /**
     * The adapter is set once per holder, so binding only swaps the data.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val bgaBanner = holder.getView<BGABanner>(R.id.bga_banner)
        bgaBanner.setAdapter(BGABanner.Adapter<ImageView, CommonBannerInfo> { banner, itemView, model, position ->
            itemView.scaleType = ImageView.ScaleType.CENTER_CROP
            itemView.load(model?.imageUrl, banner.context, 8f)
            itemView.setOnClickListener {
                onBannerBuryListener.buryOnClick(model, position)
                SchemeJumpUtil.dealSchemeJump(banner.context, model?.url)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BannerLayoutBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<View>(R.id.v_top).apply {
            val backTop = item.backTopResource
            // The title picture sits behind the status bar and the 40dp top navigation.
            if (backTop != null) {
                visibility = View.VISIBLE
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = -(ScreenUtils.dp2px(40F) + ScreenUtils.getStatusBarHeight())
                setBackgroundResource(backTop)
            } else {
                visibility = View.GONE
            }
        }
        val bgaBanner = holder.getView<BGABanner>(R.id.bga_banner)
        (bgaBanner.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = item.topMargin.roundToInt()
            bgaBanner.layoutParams = it
        }
        val banners = item.bannerInfo
        if (banners.isNullOrEmpty()) {
            bgaBanner.visibility = View.GONE
            onBannerBuryListener.onBannerLayoutGone()
            return
        }
        bgaBanner.visibility = View.VISIBLE
        bgaBanner.setData(banners, null)
        // A single picture does not cycle.
        bgaBanner.setAutoPlayAble(banners.size > 1)
        onBannerBuryListener.onBannerLayoutVisible()
        onBannerBuryListener.buryOnDisplay(banners.mapNotNull { it.imageUrl }.toMutableList())
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_vip_cylebex_banner
    }
}
