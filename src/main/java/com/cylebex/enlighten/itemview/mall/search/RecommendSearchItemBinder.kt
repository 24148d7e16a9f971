/*
 * Binds one search recommendation row whose type decides everything shown and done. For the type
 * "product", the picture, title and tap use the nested product; for other types, they use the
 * item's own fields. The tap first records the visible title, then opens the product page,
 * searches by keyword or follows a URL.
 */
package com.cylebex.enlighten.itemview.mall.search

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mall.MallSearchActivity
import com.cylebex.enlighten.bean.SearchRecommendationItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.view.RoundedCornersTransformation

class RecommendSearchItemBinder : BaseItemViewBinder<SearchRecommendationItem>() {

    override fun getLayoutId(): Int {
        return R.layout.item_mall_search_recommend_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchRecommendationItem) {
        super.onBindViewHolder(holder, item)
        val ivIcon: ImageView = holder.getView(R.id.iv_icon)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        // The product picture is used only for the type "product". Every other type, including
        // null, uses the item's own pic.
        val url = if (TextUtils.equals("product", item.type)) {
            item.product.pic
        } else {
            item.pic
        }
        // The 4dp rounded-corner transform is applied to whichever URL was chosen above.
        Glide.with(holder.itemView.context)
            .load(url)
            .transform(RoundedCornersTransformation(ScreenUtils.dp2px(4f), 0))
            .into(ivIcon)
        // A product with an empty name falls back to item.name, so a title still shows.
        tvTitle.text = if (TextUtils.equals("product", item.type) && !TextUtils.isEmpty(item.product.name)) {
            item.product.name
        } else {
            item.name
        }
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context as MallSearchActivity
            // The event carries the text actually displayed, which may be either the product name
            // or the item name.
            context.bury("ClickList", "ContentName", tvTitle.text.toString())
            when {
                // The detail link is built from productId by string concatenation, with no check
                // that it is set.
                TextUtils.equals("product", item.type) -> {
                    SchemeJumpUtil.dealSchemeJump(
                        holder.itemView.context,
                        "cylebex://shop/detail?id=" + item.productId
                    )
                }
                // The keyword search requires name to be non-null, and the !! throws
                // NullPointerException if it is not.
                TextUtils.equals("keywords", item.type) -> {
                    (holder.itemView.context as MallSearchActivity).searchProduct(item.name!!)
                }
                // A type outside product, keywords and url matches no branch, so the tap only
                // records the event.
                TextUtils.equals("url", item.type) -> {
                    SchemeJumpUtil.dealSchemeJump(holder.itemView.context, item.url)
                }
            }
        }
    }
}
