/*
 * Binds a Product as a banner card: the bound item's pic is loaded with Glide, and a tap opens the
 * product's url through SchemeJumpUtil and reports it to the mall listener.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil

/**
 * 商城Feed流头图
 */
class GoodsBannerItemViewBinder(
    private val onMallOperateListener: OnMallOperateListener,
    private val needPadding: Boolean = false
) : BaseItemViewBinder<Product>() {

    override fun getLayoutId(): Int = R.layout.item_layout_goods_banner

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
        super.onCreateViewHolder(context, parent).apply {
            if (needPadding) {
                itemView.setPadding(ScreenUtils.dp2px(5f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(5f), 0)
            }
            // The listener is set once per holder and reads itemData when tapped, so it follows
            // whichever product was bound last. Nothing happens if no item has been bound or the
            // item is not a Product.
            itemView.setOnClickListener { view ->
                this.itemData?.let { product ->
                    if (product is Product) {
                        SchemeJumpUtil.dealSchemeJump(view.context, product.url)
                        // The click is reported only when url is non-null, after the jump attempt.
                        product.url?.let { url -> onMallOperateListener.buryOnClickFeedsBanner(url) }

                    }
                }
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Product) {
        super.onBindViewHolder(holder, item)

        holder.getView<ImageView>(R.id.iv_goods_cover).apply {
            Glide.with(context).load(item.pic).into(this)
        }
    }
}
