/*
 * Binds a full-width banner row in a staggered grid that shows one rounded image for a
 * GoodCpsItemBean. The click listener is attached once per holder in onCreateViewHolder. It reads
 * holder.itemData only when tapped, so a recycled holder always acts on the item it was last bound
 * to. A tap first routes item.url through SchemeJumpUtil and then reports the same url to the
 * OnMallOperateListener.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.view.RoundedCornersTransformation

class GoodCpsBannerItemViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodCpsItemBean>() {

    /**
     * Built once and reused for every bind. CenterCrop runs before RoundedCornersTransformation,
     * so the 8dp corners (converted to pixels) are cut on the already-cropped bitmap.
     */
    val roundTransformation: MultiTransformation<Bitmap> =
        MultiTransformation(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        // Only a StaggeredGridLayoutManager gives this params type. isFullSpan stretches the row
        // across every column, and other layout managers leave it untouched.
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }

        baseViewHolder.itemView.setOnClickListener {
            // The is-check also skips the click when nothing, or some other type, is bound to the
            // holder.
            val data = baseViewHolder.itemData
            if (data is GoodCpsItemBean) {
                SchemeJumpUtil.dealSchemeJump(it.context, data.url)
                onMallOperateListener.buryOnClickCpsBanner(data.url)
            }
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCpsItemBean) {
        super.onBindViewHolder(holder, item)

        // Glide reloads the image on every bind, which replaces whatever a recycled holder was
        // showing.
        val bannerIv = holder.getView<ImageView>(R.id.iv_cps)
        Glide.with(bannerIv.context)
                .load(item.imageUrl)
                .transform(roundTransformation)
                .into(bannerIv)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_goods_cps_banner
    }
}
