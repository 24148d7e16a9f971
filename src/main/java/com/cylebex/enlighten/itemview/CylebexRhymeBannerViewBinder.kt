/*
 * Binds the top card of the rhyme animation list, which is a BGABanner carousel of
 * CommonBannerInfo pages plus a renew strip driven by the bean's order. onCreateViewHolder wires
 * the banner adapter and the renew click once per holder. onBindViewHolder then feeds the banner
 * list and sets the renew strip's visibility and hint text for each AnimTopBean. Each page goes
 * through loadBannerImage, which logs a display event and routes taps to onBannerClick. The banner
 * and renew taps jump through SchemeJumpUtil with a url and log through BuryDataManager.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexRhymeAnimationActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.paywall.AnimTopBean
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CylebexRhymeBannerViewBinder : BaseItemViewBinder<AnimTopBean>() {

    companion object {

        /**
         * Runs each time the banner adapter fills a page: the holder's banner arrives as bgaBanner
         * and the adapter's own banner as bannerView. A DisplayBanner event carrying the page url
         * is logged on every fill.
         */
        private fun loadBannerImage(
            pageName: String,
            bgaBanner: BGABanner,
            bannerView: BGABanner,
            bgImg: ImageView,
            banner: CommonBannerInfo?,
            position: Int
        ) {
            // FIT_XY stretches the picture to the page bounds whatever its aspect ratio.
            bgImg.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(bgImg)
                .load(banner?.imageUrl)
                .apply(getRequestOptions8())
                .into(bgImg)
            BuryDataManager.getInstance().eventUb(pageName, "DisplayBanner", "Url", banner?.url)
            // The listener is replaced on every fill, so a tap always uses the CommonBannerInfo
            // passed with that fill.
            bgImg.setOnClickListener { onBannerClick(bgaBanner, banner, pageName, it) }
        }

        private fun onBannerClick(
            bgaBanner: BGABanner,
            banner: CommonBannerInfo?,
            pageName: String,
            bgImg: View
        ) {
            // A null banner or url is passed on to dealSchemeJump as null.
            SchemeJumpUtil.dealSchemeJump(bgaBanner.context, banner?.url)
            BuryDataManager.getInstance().eventUb(pageName, "ClickBanner", "Url", banner?.url)
        }

        private fun onRenewBannerClick(
            clRenew: BaseViewHolder,
            pageName: String,
            bgImg: View
        ) {
            // When isFastClick(2_000) reports true, the tap returns before both the jump and the
            // ClickRenewBanner event.
            if (UIUtils.isFastClick(2_000)) {
                return
            }
            // itemData is read at tap time rather than at creation, so a recycled holder acts on
            // the bean bound last. A null order or renewUrl still reaches dealSchemeJump as null.
            val data = clRenew.itemData
            if (data != null && data is AnimTopBean) {
                SchemeJumpUtil.dealSchemeJump(bgImg.context, data.order?.renewUrl)
                BuryDataManager.getInstance().eventUb(pageName, "ClickRenewBanner")
            }

        }
    }

    /**
     * The listeners and the adapter are attached once per holder. pageName is fixed here and stays
     * empty unless the host is CylebexRhymeAnimationActivity.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val bannerView = baseViewHolder.getView<BGABanner>(R.id.bannerView)
        bannerView.setIndicatorVisibility(false)

        var pageName = ""
        if (baseViewHolder.itemView.context is CylebexRhymeAnimationActivity) {
            pageName = "CylebexAnimation"
        }
        // The adapter lambda captures pageName from creation time.
        bannerView.setAdapter(BGABanner.Adapter<ImageView, CommonBannerInfo> { banner, bgImg, commonBannerInfo, position ->
            loadBannerImage(pageName, bannerView, banner, bgImg, commonBannerInfo, position)
        })
        val clRenew = baseViewHolder.getView<ConstraintLayout>(R.id.cl_renew)
        clRenew.setOnClickListener { onRenewBannerClick(baseViewHolder, pageName, it) }

        return baseViewHolder
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, data: AnimTopBean) {
        super.onBindViewHolder(baseViewHolder, data)
        val bannerView = baseViewHolder.getView<BGABanner>(R.id.bannerView)
        val clRenew = baseViewHolder.getView<ConstraintLayout>(R.id.cl_renew)
        val tvRenewHint = baseViewHolder.getView<TextView>(R.id.tv_renew_hint)

        data.apply {

            if (!banner.isNullOrEmpty()) {
                bannerView.visibility = View.VISIBLE
                bannerView.setData(banner!!, null)
                // Auto-play is on only for more than one page: a single banner gives false, three
                // give true.
                bannerView.setAutoPlayAble(banner!!.size > 1)
            } else {
                // GONE also drops the banner's space from the layout.
                bannerView.visibility = View.GONE
            }

            // The block ends in a when that yields Unit, so the ?: branch runs only when order
            // itself is null, and the strip is then hidden.
            order?.run {
                val deadline = this.deadline
                // deadline must be text holding a whole number of epoch milliseconds for toLong
                // and Date. An empty or null deadline leaves dateStr empty, so the hint shows no
                // date.
                val dateStr = if (TextUtils.isEmpty(deadline)) {
                    ""
                } else {
                    SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                        .format(Date(deadline!!.toLong()))
                }
                // This is worked out the same way as in onCreateViewHolder, so ShowRenewBanner
                // carries the same page name as the click events.
                var pageName = ""
                if (baseViewHolder.itemView.context is CylebexRhymeAnimationActivity) {
                    pageName = "CylebexAnimation"
                }
                // Only "dated" and "willDated" show the strip, and both log ShowRenewBanner on
                // every bind. Any other state, null included, hides it.
                when (state) {
                    "dated" -> {
                        clRenew.visibility = View.VISIBLE
                        tvRenewHint.text = "您的儿歌动画已于${dateStr}过期"
                        BuryDataManager.getInstance().eventUb(pageName, "ShowRenewBanner")
                    }
                    "willDated" -> {
                        clRenew.visibility = View.VISIBLE
                        tvRenewHint.text = "您的儿歌动画将于${dateStr}到期"
                        BuryDataManager.getInstance().eventUb(pageName, "ShowRenewBanner")
                    }
                    else -> {
                        clRenew.visibility = View.GONE
                    }
                }
            } ?: kotlin.run {
                clRenew.visibility = View.GONE
            }

        }

    }


    /**
     * The layout must contain bannerView, cl_renew and tv_renew_hint, which the methods above look
     * up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_cylebex_rhyme_banner
    }
}
