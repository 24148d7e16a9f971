/*
 * Binds a PlayerModel into an item_cylebex_animation row. The row shows the title, or the name
 * when the title is null or empty, along with the subtitle and a tag image. The selected row gets
 * orange text and an orange background stroke. The click listener is set once per holder in
 * onCreateViewHolder and reads holder.itemData at click time, so a recycled holder always reports
 * the model it currently shows, passed to the listener with true.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.videoplayer.PlayerModel

class CylebexAnimDetailItemViewBinder(private val onClickVideoListener: OnClickVideoListener) : BaseItemViewBinder<PlayerModel>() {
    private val orangeColor = Color.rgb(255,135,0)
    private val grayColor = Color.rgb(153,153,153)
    private val darkGrayColor = Color.rgb(51,51,51)
    private val lightGrayColor = Color.rgb(151,151,151)
    /**
     * Converted to pixels once, when the binder is constructed, and reused for every row's stroke.
     */
    private val strokeWidth =ScreenUtils.dp2px(1f)

    private fun onHolderClick(holder:BaseViewHolder,binder:CylebexAnimDetailItemViewBinder,v: View) {
        // Returns quietly if the holder has no PlayerModel attached yet.
        val playerModel = holder.itemData as? PlayerModel ?: return
        binder.onClickVideoListener.onClick(playerModel, true)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
            super.onCreateViewHolder(context, parent).apply {
                itemView.setOnClickListener { onHolderClick(this, this@CylebexAnimDetailItemViewBinder, it) }
            }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PlayerModel) {
        super.onBindViewHolder(holder, item)
        val titleTxt = holder.getView(R.id.titleTxt) as TextView
        // The name is the fallback for a null title and also for an empty one: a title of "" shows
        // item.name.
        titleTxt.text = if (item.title!=null&& (item.title?.length ?: 0) >0) item.title else item.name
        val subtitleTxt = holder.getView(R.id.subtitleTxt) as TextView
        subtitleTxt.text = item.subtitle
        val limitedFreeImg = holder.getView(R.id.limitedFreeImg) as ImageView
        limitedFreeImg.visibility = when (item.isShowTag) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        val bgView = holder.getView<View>(R.id.bgView)
        if (item._in_list_selected){
            titleTxt.setTextColor(orangeColor)
            subtitleTxt.setTextColor(orangeColor)
            // The cast assumes the layout's bgView background is a GradientDrawable; any other
            // drawable throws ClassCastException here.
            bgView.background.apply {
                (this as GradientDrawable).run {
                    // mutate() is called so that changing the stroke on this background does not
                    // spread to other drawables that share its constant state.
                    mutate()
                    setStroke(strokeWidth, orangeColor)
                    bgView.background = this
                }
            }
        } else {
            // Both branches set every colour and the stroke, because a recycled holder may still
            // carry the orange selected style from an earlier item.
            titleTxt.setTextColor(darkGrayColor)
            subtitleTxt.setTextColor(grayColor)
            bgView.background.apply {
                (this as GradientDrawable).run {
                    mutate()
                    setStroke(strokeWidth, lightGrayColor)
                    bgView.background = this
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_cylebex_animation
    }
}
