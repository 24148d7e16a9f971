/*
 * Binds one card in a horizontal list. The card has a rounded background image and up to two left
 * and right slots, each showing one AnimItem's title, subtitle, cover and optional tag. The card
 * and both slots forward clicks to onEnterAnim with the bound AnimBigCoverBean and a slot index:
 * -1 for the card, 0 for left, 1 for right. Listeners are set once per holder and read
 * holder.itemData when clicked, so they always act on the currently bound bean.
 */
package com.cylebex.enlighten.itemview.paywall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean
import com.cylebex.enlighten.bean.paywall.AnimItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class SingWithCylebexItemViewBinder(val onPaywallLayoutItemClickListener:OnPaywallLayoutItemClickListener): BaseItemViewBinder<AnimBigCoverBean>(){

    override fun getLayoutId(): Int {
        return R.layout.item_anim_category
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Each card is the screen width minus 92dp. For example, a 1080px screen at density 3
        // gives 1080 - 276 = 804px.
        val width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(92f)
        layoutParams.width = width
        // A tap on the card itself passes -1 as the index. Each listener ignores the tap unless
        // holder.itemData is an AnimBigCoverBean at that moment.
        holder.itemView.setOnClickListener {
            val itemData = holder.itemData
            if(itemData is AnimBigCoverBean) {
                onPaywallLayoutItemClickListener.onEnterAnim(-1,itemData)
            }
        }
        holder.getView<ConstraintLayout>(R.id.cl_left_layout).setOnClickListener {
            val itemData = holder.itemData
            if(itemData is AnimBigCoverBean) {
                onPaywallLayoutItemClickListener.onEnterAnim( 0, itemData)
            }
        }
        holder.getView<ConstraintLayout>(R.id.cl_right_layout).setOnClickListener {
            val itemData = holder.itemData
            if(itemData is AnimBigCoverBean) {
                onPaywallLayoutItemClickListener.onEnterAnim( 1, itemData)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AnimBigCoverBean) {
        super.onBindViewHolder(holder, item)
        // 背景图
        val ivBg = holder.getView<ImageView>(R.id.iv_game_category_cover)
        // The background is loaded with 14dp rounded corners. Binding again replaces the previous
        // load on the same ImageView.
        Glide.with(ivBg)
            .load(item.bgPicture)
            .transform(RoundedCorners(ScreenUtils.dp2px(14f)))
            .into(ivBg)

        val flLeftLayout = holder.getView<ConstraintLayout>(R.id.cl_left_layout)
        // Both slots are hidden before the loop, so a recycled card bound to a shorter list
        // doesn't keep a stale slot. The loop below shows only the slots it fills.
        flLeftLayout.visibility = View.GONE
        val flRightLayout = holder.getView<ConstraintLayout>(R.id.cl_right_layout)
        flRightLayout.visibility = View.GONE

        // 只展示前两个
        item.items?.take(2)?.forEachIndexed { index, animItem ->
            if(index == 0 ){
                // Index 0 fills the left slot and index 1 the right. A null list leaves both slots
                // hidden; a single item leaves the right slot hidden.
                flLeftLayout.visibility = View.VISIBLE
                bindAnimItem(holder.getView(R.id.ztv_anim_number_left),
                    holder.getView(R.id.ztv_anim_name_left),
                    holder.getView(R.id.iv_left_cover),
                    holder.getView(R.id.iv_left_anim),
                    holder.getView(R.id.tv_tag_left),
                    animItem)
            }
            else {
                flRightLayout.visibility = View.VISIBLE
                bindAnimItem(holder.getView(R.id.ztv_anim_number_right),
                    holder.getView(R.id.ztv_anim_name_right),
                    holder.getView(R.id.iv_right_cover),
                    holder.getView(R.id.iv_right_anim),
                    holder.getView(R.id.tv_tag_right),
                    animItem)
            }
        }
    }

    /**
     * Fills one slot from an AnimItem. A null isShowTag counts as false and hides the tag.
     */
    fun bindAnimItem(
        titleTxt: TextView,
        descTxt: TextView,
        coverImg: ImageView,
        animImg: ImageView,
        tagView: TextView,
        item: AnimItem
    ) {
        titleTxt.text = item.title
        descTxt.text = item.subtitle
        // Every bind hides the anim image and shows the static cover, so a reused slot starts from
        // the same state whatever it showed before.
        animImg.visibility = View.GONE
        coverImg.visibility = View.VISIBLE
        tagView.visibility = if (item.isShowTag == true) View.VISIBLE else View.GONE
        Glide.with(coverImg)
            .load(item.cover)
            .apply(roundedRequestOptions)
            .into(coverImg)
    }


}
