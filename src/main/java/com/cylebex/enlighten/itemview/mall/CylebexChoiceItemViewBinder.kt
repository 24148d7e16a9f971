/*
 * Binds one product tile of a choice section: when a holder is created it fixes the product image
 * width from the screen width, and on each bind it picks which picture and which price to show. It
 * also hides the index label and hides the whole price row when both prices are zero.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.toPaidFloatStr
import kotlin.math.roundToInt

class CylebexChoiceItemViewBinder : BaseItemViewBinder<GoodChoiceItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        // Takes the screen width less 41dp, halves it, subtracts 25dp and halves again; e.g. a
        // 1080px screen with dp2px(41f)=123 and dp2px(25f)=75 gives (1080-123)/2=478.5, minus 75
        // is 403.5, halved is 201.75, rounded to 202px.
        val layoutWidth = ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41f)) / 2f - ScreenUtils.dp2px(25f)) / 2f
        (viewHolder.getView(R.id.iv_product) as ImageView).layoutParams.width = layoutWidth.roundToInt()
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodChoiceItemBean) {
        super.onBindViewHolder(holder, item)
        (holder.getView(R.id.tv_index) as TextView).visibility = View.GONE
        val ivProduct = holder.getView(R.id.iv_product) as ImageView
        val tvPrice = holder.getView(R.id.tv_price) as TextView
        val rlPrice = holder.getView(R.id.rl_price) as RelativeLayout
        // A non-empty homePic always wins; otherwise items typed "banner" use pic and all others
        // use productPic.
        if (!TextUtils.isEmpty(item.homePic)) {
            ivProduct.load(item.homePic, holder.itemView.context, null)
        } else {
            if (TextUtils.equals(item.type, "banner")) {
                ivProduct.load(item.pic, holder.itemView.context, null)
            } else {
                ivProduct.load(item.productPic, holder.itemView.context, null)
            }
        }
        if (item.productPrice == 0L && item.homePrice == 0L) {
            rlPrice.visibility = View.GONE
        } else {
            rlPrice.visibility = View.VISIBLE
            // A non-zero homePrice takes precedence over productPrice, so the price row stays
            // visible as long as either one is non-zero.
            tvPrice.text = (if (item.homePrice != 0L) item.homePrice else item.productPrice).toPaidFloatStr()
        }
    }

    override fun getLayoutId(): Int = R.layout.item_home_cylebex_choice_item_view
}
