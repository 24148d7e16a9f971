/*
 * Shows MRC book items in a grid whose cells all share one width, one third of the screen minus a
 * fixed margin. The cover and the name label both use that width. A tap first reports the item to
 * the click listener and then opens the book's detail screen.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.view.MrcBookView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlin.math.roundToInt

class MrcGridListAdapter(context: Context?, datas: List<MrcBookItem>?, private val itemClickListener: MrcLinearListAdapter.OnMrcListItemClickListener)
    : CommonAdapter<MrcBookItem>(context, R.layout.item_mrc_grid_book, datas) {

    /**
     * Example: a 1080 px screen at density 3 loses 330 px, so each cell is (1080 - 330) / 3 = 250
     * px wide.
     */
    val width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(110f)) / 3f

    override fun convert(holder: ViewHolder, mrcBookItem: MrcBookItem?, position: Int) {
        holder.getView<MrcBookView>(R.id.bookview).setImageUrl(width, mrcBookItem?.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = mrcBookItem?.name ?: ""

        holder.itemView.setOnClickListener {
            itemClickListener.buryOnClickItem(mrcBookItem)
            // A null item or id opens the detail screen with an empty id.
            MrcBookDetailActivity.start(mContext, mrcBookItem?._id?:"","NRead", null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            // The name width is set once when each holder is created, rounded to match the cover
            // width used in convert.
            it.getView<TextView>(R.id.tv_book_name).layoutParams.width = width.roundToInt()
        }
    }
}
