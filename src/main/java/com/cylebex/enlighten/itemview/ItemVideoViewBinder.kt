/*
 * Binds a video theme tile: cover image with rounded corners, name, selection highlight and an
 * optional lock badge. One click listener is attached when the holder is created. It reads the
 * bound Content from rootView.tag, which onBindViewHolder sets on every bind. Selection switches
 * the text color and adds or removes a white 2dp stroke on the tile's GradientDrawable background.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.util.Preferences
import com.cylebex.videoplayer.util.dp2px

class ItemVideoViewBinder(val onClickListener: View.OnClickListener) : BaseItemViewBinder<Content>() {
    private val selectedTextColor = Color.parseColor("#ff8700")
    private val normalTextColor = Color.parseColor("#333333")
    /**
     * The 8dp radius is converted to pixels, since Glide's RoundedCorners takes a pixel value.
     */
    private val cornerRadius = 8.dp2px()

    private fun clearStroke(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            // mutate() gives this view its own drawable state, so the stroke change does not
            // spread to other tiles sharing the same background resource.
            background.mutate()
            background.setStroke(0, Color.WHITE)
        }
        // A background that is not a GradientDrawable is set back unchanged, with no stroke
        // applied.
        view.background = background
    }

    private fun applySelectedStroke(view: View) {
        val background = view.background
        if (background is GradientDrawable) {
            background.mutate()
            background.setStroke(2.dp2px(), Color.WHITE)
        }
        view.background = background
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The listener is created once per holder, so recycling does not stack listeners; the
        // clicked view's tag tells the caller which item was tapped.
        holder.getView<View>(R.id.rootView).setOnClickListener { onClickListener.onClick(it) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        val rootView = holder.getView<View>(R.id.rootView)
        rootView.tag = item
        val coverImg = holder.getView<ImageView>(R.id.coverImg)
        Glide
            .with(coverImg)
            .load(item.cover)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
            .into(coverImg)
        val nameTxt = holder.getView<TextView>(R.id.nameTxt)
        nameTxt.text = item.name
        if (item.is_local_select()) {
            nameTxt.setTextColor(selectedTextColor)
            applySelectedStroke(rootView)
        } else {
            nameTxt.setTextColor(normalTextColor)
            clearStroke(rootView)
        }

        // Lock and label visibility are only set when the online type equals "experienceCard".
        // Otherwise both keep whatever state the layout or a previous binding left.
        if (Preferences.getPcOnlineType() == "experienceCard") {
            if (item.isLock == 1) {
                holder.getView<View>(R.id.labelTxt).visibility = View.GONE
                holder.getView<View>(R.id.lockImg).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.labelTxt).visibility = View.VISIBLE
                holder.getView<View>(R.id.lockImg).visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_animation_theme_video
    }
}
