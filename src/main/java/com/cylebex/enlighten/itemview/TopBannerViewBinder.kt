/*
 * Binds a feed item that shows a swipeable image banner, with an optional back-top image above it.
 * Each page's image is loaded by a private adapter, and each page is reported as shown when it is
 * selected or first bound. Taps are reported, then opened through SchemeJumpUtil. The optional
 * TopScrollHeightBackListener decides whether the back-top image starts visible. It also receives
 * that image and the item height after binding.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.FamilyEduBanner
import com.cylebex.enlighten.util.SchemeJumpUtil

/**
 * Description　: 主面banner
 */
class TopBannerViewBinder(ac: Activity, private val pageName: String, ratio: Float, radius: Int = 0, onTopScrollHeightBackListener: TopScrollHeightBackListener? = null, private val marginHorizontal:Int = 0) : BaseItemViewBinder<FamilyEduBanner>() {

    private val activity: Activity = ac
    private val aspectRatio: Float = ratio
    private val scrollListener: TopScrollHeightBackListener? = onTopScrollHeightBackListener

    /**
     * The radius arrives in dp and is converted to pixels once, here; a value of 0 sends every
     * page to the square CENTER_CROP branch of bindBannerItem.
     */
    private val radiusPx: Int = ScreenUtils.dp2px(radius.toFloat())

    /**
     * Runs once per holder: fixes the aspect ratio, applies optional side margins and installs an
     * adapter that routes each page through bindBannerItem.
     */
    private fun BGABanner.initialize() {
        setAspectRatio(aspectRatio)
        if (marginHorizontal > 0){
            // The cast needs the banner to sit in a ConstraintLayout; for example,
            // marginHorizontal 16 sets both start and end to dp2px(16).
            val hPx = ScreenUtils.dp2px(marginHorizontal.toFloat())
            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = hPx
                marginEnd = hPx
            }
        }
        setAdapter(BGABanner.Adapter<ImageView, CommonBannerInfo> { _, view, info, _ -> bindBannerItem(this, view, info) })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val vlp = holder.itemView.layoutParams
        // In a staggered grid, the banner spans every column instead of taking one cell.
        if (vlp is StaggeredGridLayoutManager.LayoutParams) {
            vlp.isFullSpan = true
        }

        val bannerView = holder.getView<BGABanner>(R.id.bannerView)
        bannerView.initialize()
        bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The item is read from the holder when the page is selected, not captured at
                // creation, so a recycled holder reports its current data.
                val data = holder.itemData
                if (data is FamilyEduBanner) {
                    // A selected position past the end of the list, or a null or empty list,
                    // reports nothing.
                    if (!data.banner.isNullOrEmpty() && data.banner.size > position) {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowTopBanner", "Url", data.banner[position].url)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: FamilyEduBanner) {
        super.onBindViewHolder(holder, item)
        // With a null or empty banner list, nothing is touched, so the views keep whatever state a
        // previous bind left.
        if (!item.banner.isNullOrEmpty()) {
            val bannerView = holder.getView<BGABanner>(R.id.bannerView)
            val iv_back_top = holder.getView<ImageView>(R.id.iv_back_top)
            val v_blank = holder.getView<View>(R.id.v_blank)
            bannerView.setData(item.banner, null)
            // Auto-play only with two or more pages; a single banner stays still.
            bannerView.setAutoPlayAble(item.banner.size > 1)

            // The first banner is reported under both event names on every bind, separately from
            // the page-change reports.
            BuryDataManager.getInstance().eventUb(pageName, "ShowTopBanner", "Url", item.banner[0].url)
            BuryDataManager.getInstance().eventUb(pageName, "ShowBanner", "Url", item.banner[0].url)
            if (TextUtils.isEmpty(item.backTop)) {
                // With no back-top image and a listener present, the banner is pushed down by the
                // status bar height plus 63dp.
                if (scrollListener != null) {
                    (bannerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(63f)
                }
                iv_back_top.visibility = View.GONE
                v_blank.visibility = View.GONE
            } else {
                if (scrollListener != null && scrollListener.isFirstTopScroll()) {
                    iv_back_top.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the image's space in the layout while
                    // hiding it.
                    iv_back_top.visibility = View.INVISIBLE
                }
                v_blank.visibility = View.VISIBLE
                // Glide is not started for a destroyed activity; the image then stays empty.
                if (!activity.isDestroyed) {
                    Glide.with(holder.itemView.context).load(item.backTop).into(iv_back_top)
                }
                (bannerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                // The height passed is whatever the item view has measured at bind time.
                scrollListener?.onTopScrollHeightBack(iv_back_top, holder.itemView.measuredHeight)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_top_banner
    }

    private fun bindBannerItem(bannerView: BGABanner, view: ImageView, model: CommonBannerInfo?) {
        if (!activity.isDestroyed) {
            // Rounded corners use FIT_XY with a RoundedCorners transform; otherwise the image is
            // center-cropped.
            if (radiusPx > 0) {
                view.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(view).load(model?.imageUrl)
                        .transform(RoundedCorners(radiusPx))
                        .into(view)
            } else {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(view).load(model?.imageUrl).into(view)
            }
        }
        // The click handler is attached even when loading was skipped; a null model sends null
        // URLs to both events and to the jump.
        view.setOnClickListener { v: View? ->
            BuryDataManager.getInstance().eventUb(pageName, "ClickTopBanner", "Url", model?.url)
            BuryDataManager.getInstance().eventUb(pageName, "ClickBanner", "Url", model?.url)
            SchemeJumpUtil.dealSchemeJump(bannerView.context, model?.url)
        }
    }


}
