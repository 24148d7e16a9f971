/*
 * Binds an image-only card used for "banner" entries in the choice section grid. The card is sized
 * once from screen width. Each bind loads item.pic into the card and routes clicks to
 * OnMallOperateListener.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.load
import kotlin.math.roundToInt

class GoodChoiceBannerItemViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodChoiceItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Three cards share the width left after 50dp of spacing. For example, on a 1080px screen
        // at density 3: (1080 − 150) / 3 = 310px wide. The height adds 70dp, giving 310 + 210 =
        // 520px.
        val width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50F)) / 3f
        (holder.getView<CardView>(R.id.card_fav).layoutParams.width) = width.roundToInt()
        (holder.getView<CardView>(R.id.card_fav).layoutParams.height) = (width + ScreenUtils.dp2px(70F)).roundToInt()
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodChoiceItemBean) {
        super.onBindViewHolder(holder, item)
        val ivFav = holder.getView<ImageView>(R.id.iv_fav)
        ivFav.load(item.pic, holder.itemView.context, 8F)
        // The listener is replaced on each bind, so a recycled card reports the item it currently
        // shows.
        holder.getView<CardView>(R.id.card_fav).setOnClickListener { onChoiceItemClick(item, it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_good_cylebex_choice_banner
    }

    private fun onChoiceItemClick(item: GoodChoiceItemBean, v: View?) {
        onMallOperateListener.onCylebexChoiceItemClick(item)
    }

}
