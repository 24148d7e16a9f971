/*
 * Binds a list of banner models to a BGABanner carousel. Construction registers this object as the
 * banner's adapter, click delegate and page listener, and refreshBanner then supplies the data.
 * For each supported model type, a type switch picks the image URL and the link URL. Glide loads
 * the images with rounded corners and, for every type except Banner, with a size worked out from
 * screen width, side margin and aspect ratio. Tracking goes both to the optional buryListener and
 * to hooks that subclasses can override, and a click then opens the link through SchemeJumpUtil.
 */
package com.cylebex.enlighten.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.bean.Banner
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.DeprecatedBannerInfo
import com.cylebex.enlighten.bean.GoodRecommendItemBean
import com.cylebex.enlighten.bean.ParentCollegeBannerInfo
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils

open class CommonBannerAdapter<T> @JvmOverloads constructor(
        private val bannerView: BGABanner,
        private val context: Context?,
        /**
         * 轮播图的两边剩余间距（单位：dp）
         */
        private val sideMargin: Int,
        /**
         * 轮播图的宽高比
         */
        private val aspectRatio: Float,
        /**
         * 轮播图的圆角处理（单位：dp）
         */
        private val roundRadius: Int,
        /**
         * 当前bannerView是否支持轮播（实际的背后逻辑就是item的count>autoPlayCount）
         */
        private var autoPlayCount: Int = 1,
        var buryListener: OnBannerBuryListener<T>? = null
) : BGABanner.Adapter<ImageView, T> {
    /**
     * Link URLs in the order of the last non-empty list given to refreshBanner, indexed by page
     * position; it stays null until that first refresh, so earlier selection events report a null
     * URL.
     */
    private var linkUrls: ArrayList<String?>? = null

    /**
     * Wiring happens during construction, so the banner already has its adapter, delegate and
     * listener before refreshBanner hands it data.
     */
    init {
        bannerView.setAdapter(this)
        // Each click goes to the companion's onBannerClick with this adapter, which reaches the
        // private members and hooks.
        bannerView.setDelegate(BGABanner.Delegate<ImageView, T> { banner, itemView, model, position -> onBannerClick(this, banner, itemView, model, position) })
        bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            override fun onPageSelected(index: Int) {
                // The page index reads linkUrls directly, which works because refreshBanner builds
                // that list in the same order as the data given to setData.
                buryListener?.buryOnSelected(linkUrls?.get(index), index)
                buryOnSelected(linkUrls?.get(index), index)
            }
        })
    }

    companion object {
        private fun <T> onBannerClick(adapter: CommonBannerAdapter<T>, banner: BGABanner?, itemView: View?, model: T?, position: Int) {
            // A fast repeat click returns before any tracking, so it is neither counted nor does
            // it open the link a second time.
            if (UIUtils.isFastClick()) return
            adapter.buryListener?.buryOnClick(model, position)
            adapter.buryListener?.buryOnClick(model)
            // Both buryOnClick overloads run on every click, one with the position and one
            // without.
            adapter.buryOnClick(model, position)
            adapter.buryOnClick(model)
            // getBannerLinkUrl throws UnsupportedOperationException for model types it does not
            // list.
            SchemeJumpUtil.dealSchemeJump(adapter.context, adapter.getBannerLinkUrl(model))
        }
    }

    /**
     * Banner items get no fixed size or center crop; adjustViewBounds lets the ImageView follow
     * the image's own ratio, and only the corner rounding is applied.
     */
    private fun loadBannerImage(itemView: ImageView, model: Banner) {
        itemView.adjustViewBounds = true
        val options = RequestOptions().dontAnimate().transforms(RoundedCorners(ScreenUtils.dp2px(roundRadius.toFloat()))).diskCacheStrategy(DiskCacheStrategy.ALL)
        val iconUrl = model.imageUrl
        if (!TextUtils.isEmpty(iconUrl))
            Glide.with(context!!).load(iconUrl).apply(options).into(itemView)
    }

    @SuppressLint("CheckResult")
    override fun fillBannerItem(banner: BGABanner, itemView: ImageView, model: T?, position: Int) {
        // Loading stops when there is no context or the Activity is finishing or destroyed, since
        // Glide.with rejects a destroyed Activity; this also makes the later context!! non-null.
        context?.apply {
            if (this is Activity && (isFinishing || isDestroyed)) return
        } ?: return

        if (model is Banner) {
            loadBannerImage(itemView, model)
            return
        }
        // Example: with a 1080 px screen, a 15 dp margin at density 3 (45 px) and aspectRatio 2.5,
        // the width is 1080 - 90 = 990 and the height is 396.
        val bannerWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(sideMargin.toFloat()) * 2
        val bannerHeight = (bannerWidth / aspectRatio).toInt()

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image; with
        // a roundRadius of 0 or less the image is only cropped.
        val options = (if (roundRadius > 0) {
            RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(roundRadius.toFloat())))
                    .override(bannerWidth, bannerHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
        } else {
            RequestOptions().transform(CenterCrop()).override(bannerWidth, bannerHeight).diskCacheStrategy(DiskCacheStrategy.ALL)
        })
        // An empty URL skips the load, so the ImageView keeps whatever it showed before.
        val iconUrl = getBannerImageUrl(model)
        if (!TextUtils.isEmpty(iconUrl)) Glide.with(context!!).load(iconUrl).apply(options).into(itemView)
    }

    private fun getBannerImageUrl(model: T?): String? {
        return when (model) {
            is CommonBannerInfo -> (model as CommonBannerInfo?)!!.imageUrl
            is DeprecatedBannerInfo -> (model as DeprecatedBannerInfo?)!!.imgUrl
            is ParentCollegeBannerInfo -> (model as ParentCollegeBannerInfo?)!!.imageUrl
            is Banner -> (model as Banner?)!!.imageUrl
            is HomeVipGalleryBannerInfo -> model.imageUrl
            is com.cylebex.enlighten.model.HomeQuickEntryInfo.Banner -> model.imageUrl
            is GoodRecommendItemBean -> {
                // homePic wins only when it is non-empty and fromHome is true; otherwise imgUrl is
                // used.
                val item = model as GoodRecommendItemBean?
                if (!TextUtils.isEmpty(item!!.homePic) && item.fromHome) item.homePic else item.imgUrl
            }
            else -> throw UnsupportedOperationException("need return target imageUrl")
        }
    }

    /**
     * For CommonBannerInfo, Banner and GoodRecommendItemBean, url is used unless it is empty, in
     * which case bannerUrl is used; for the last two, a null bannerUrl becomes an empty string.
     */
    private fun getBannerLinkUrl(model: T?): String? {
        return when (model) {
            is CommonBannerInfo -> (model as CommonBannerInfo?)!!.let { if (TextUtils.isEmpty(it.url)) it.bannerUrl else it.url }
            is DeprecatedBannerInfo -> (model as DeprecatedBannerInfo?)!!.link
            is ParentCollegeBannerInfo -> (model as ParentCollegeBannerInfo?)!!.url
            is HomeVipGalleryBannerInfo -> model.url
            is com.cylebex.enlighten.model.HomeQuickEntryInfo.Banner -> model.url
            is Banner -> (model as Banner?)!!.let { if (TextUtils.isEmpty(it.url)) it.bannerUrl ?: "" else it.url }
            is GoodRecommendItemBean -> (model as GoodRecommendItemBean?)!!.let { if (TextUtils.isEmpty(it.url)) it.bannerUrl ?: "" else it.url }
            else -> throw UnsupportedOperationException("need return target url")
        }
    }

    /** Tracking hooks of the subclassing pages; each runs with the matching buryListener call. */
    protected open fun buryOnDisplay(urls: MutableList<String>?) {}
    /**
     * Empty by default, so a subclass overrides only the hooks it needs.
     */
    protected open fun buryOnSelected(url: String?, pos: Int) {}
    protected open fun buryOnClick(model: T?) {}
    protected open fun buryOnClick(model: T?, position: Int) {}

    /**
     * 刷新轮播图数据，数据为空时隐藏轮播图
     *
     * @param bannerInfo 轮播图每一个item的内容
     */
    fun refreshBanner(bannerInfo: List<T>?) {
        // A null or empty list only hides the view and notifies the listener, leaving linkUrls and
        // the banner's earlier data in place.
        if (bannerInfo.isNullOrEmpty()) {
            bannerView.visibility = View.GONE
            buryListener?.onBannerLayoutGone()
            return
        }
        // The existing list is cleared and reused, so its order always matches the newest
        // bannerInfo.
        linkUrls = linkUrls?.also { it.clear() } ?: ArrayList()
        bannerInfo.forEach { linkUrls!!.add(getBannerLinkUrl(it)) }

        buryListener?.buryOnDisplay(linkUrls as MutableList<String>?)
        buryOnDisplay(linkUrls as MutableList<String>?)
        bannerView.setData(bannerInfo, null)
        // Autoplay needs more items than autoPlayCount; with the default of 1, a single item stays
        // still and two items start playing.
        if (bannerInfo.size > autoPlayCount) {
            bannerView.setAutoPlayAble(true)
            bannerView.startAutoPlay()
        } else {
            bannerView.setAutoPlayAble(false)
        }
        bannerView.visibility = View.VISIBLE
        buryListener?.onBannerLayoutVisible()
    }
}
