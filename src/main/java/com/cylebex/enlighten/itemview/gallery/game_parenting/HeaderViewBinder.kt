/*
 * Binds the header shared by the game and parenting galleries, switching between a plain cover and
 * a cover with a banner depending on whether banner data is present. Each bind resizes the cover
 * image. It tells the hosting activity which title background to use, when that activity
 * implements IBaseGallery, and picks the cover artwork from the gallery type. Banner pages log
 * selection and click events under the page name.
 */
package com.cylebex.enlighten.itemview.gallery.game_parenting

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.cylebex.enlighten.R
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.vip.HeaderBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.common.utils.ScreenUtils

/**
 * 游戏课程画廊和家长课程画廊共用的Header里的Banner
 */
class HeaderViewBinder(val activity: AppCompatActivity
                       , val pageName: String
                       , val type: GalleryType)
    : BaseItemViewBinder<HeaderBean>() {

    /**
     * Cover heights in pixels, computed once per binder: 210dp when a banner is shown, 160dp
     * otherwise.
     */
    private val bannerHeight = ScreenUtils.dp2px(210f)
    private val defaultHeight = ScreenUtils.dp2px(160f)
    override fun onBindViewHolder(holder: BaseViewHolder, item: HeaderBean) {
        val banner = holder.getView<BGABanner>(R.id.banner)
        val coverImg = holder.getView<ImageView>(R.id.headerCoverImg)
        val lp = coverImg.layoutParams
        // A null or empty banner list selects the shorter layout with the banner hidden.
        if(item.bannerInfo.isNullOrEmpty()){
            lp.height = defaultHeight
            banner.visibility = View.GONE
            if(activity is IBaseGallery){
                activity.updateTitleBackground(false)
            }
            coverImg.setBackgroundResource(R.drawable.bg_gallery_header)
        }else{
            lp.height = bannerHeight
            if(activity is IBaseGallery){
                activity.updateTitleBackground(true)
            }
            coverImg.setBackgroundResource(R.drawable.bg_gallery_header_with_banner)
            bindBanner(banner, item.bannerInfo)
        }
        // Only PARENTING gets the parenting artwork; every other gallery type uses the game cover.
        coverImg.setImageResource(if(type == GalleryType.PARENTING)
            R.drawable.cover_parenting_gallery_header
        else
            R.drawable.cover_game_gallery_header)
        // Reassigning the layout params makes the changed height take effect, since setting
        // lp.height alone does not request a new layout.
        coverImg.layoutParams = lp
    }

    /**
     * Makes the banner visible, builds a new CommonBannerAdapter on every bind and feeds it the
     * list through refreshBanner.
     */
    private fun bindBanner(banner: BGABanner, list: List<CommonBannerInfo>?) = banner.run {
        visibility = View.VISIBLE
        object : CommonBannerAdapter<CommonBannerInfo>(this@run, activity, 15, 4.156f, 8) {
            override fun buryOnDisplay(urls: MutableList<String>?) {

            }

            /**
             * Logs a DisplayBanner event with the page's url each time a page is selected; the
             * display callback above records nothing.
             */
            override fun buryOnSelected(url: String?, pos: Int) {
                BuryDataManager.getInstance().eventUb(pageName, "DisplayBanner", "Url", url)
            }

            /**
             * The model may be null, in which case the logged Url value is null.
             */
            override fun buryOnClick(model: CommonBannerInfo?) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickBanner", "Url", model?.url)
            }
        }.refreshBanner(list)
    }

    override fun getLayoutId() = R.layout.item_game_gallery_header
}
