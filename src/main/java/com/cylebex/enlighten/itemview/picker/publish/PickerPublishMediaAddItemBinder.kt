/*
 * Binds the add-media cell of the publish picker grid. Its click listener is attached once, when
 * the holder is created, not on each bind. At click time it checks that the holder's current
 * itemData is an add bean, then reports the holder's adapter position. Binding only runs the base
 * behaviour.
 */
package com.cylebex.enlighten.itemview.picker.publish

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.RoundedCornersTransformation

class PickerPublishMediaAddItemBinder(val pageName: String, val onItemClick: OnPublishMediaAddClickListener) : BaseItemViewBinder<PickerPublishAddBean>() {

    val roundTransformation: MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        viewHolder.itemView.setOnClickListener { view ->
            if (viewHolder.itemData != null && viewHolder.itemData is PickerPublishAddBean) {
                // The position is read when the tap happens, so it follows moves and inserts.
                // RecyclerView gives NO_POSITION (-1) while the holder's item is being removed.
                onItemClick.onAddMediaItemClick(viewHolder.absoluteAdapterPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PickerPublishAddBean) {
        super.onBindViewHolder(holder, item)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_picker_publish_media_add
    }

    /**
     * The owner of the list implements this to react to taps on the add cell at the given
     * position.
     */
    interface OnPublishMediaAddClickListener {
        fun onAddMediaItemClick(position: Int)
    }
}
