/*
 * Binds a ChildrenBean into a section row with an optional top background view, a title and a
 * nested vertical list of AlbumItem rows drawn by the supplied CommonMusicItemViewBinder. The
 * nested RecyclerView and its MultiTypeAdapter are built once per view holder in
 * onCreateViewHolder. After that, onBindViewHolder only swaps the adapter's items, so a recycled
 * holder reuses the same inner adapter. Taps on the title, the "more" text and its arrow all go to
 * the listener's onClickChildrenHome.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.vip.ChildrenBean
import com.cylebex.enlighten.util.load

class ChildrenLayoutViewBinder(val onMusicHomeItemViewClickListener: OnMusicHomeItemViewClickListener,
                               val commonMusicItemViewBinder: CommonMusicItemViewBinder) : BaseItemViewBinder<ChildrenBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            (getView<View>(R.id.recyclerview) as RecyclerView).apply {
                adapter = MultiTypeAdapter().apply {
                    register(AlbumItem::class.java, commonMusicItemViewBinder)
                }
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Nested scrolling is turned off so the inner list does not take part in nested
                // scrolling with the outer container.
                isNestedScrollingEnabled = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: ChildrenBean) {
        super.onBindViewHolder(holder, item)
        (holder.getView<View>(R.id.v_top)).apply {
            // backTopResource is used as a background resource id, and a null value hides the top
            // view.
            val height = item.backTopResource
            if (height != null){
                visibility = View.VISIBLE
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                // The negative margin pulls the top view up by 40dp plus the status bar height;
                // for example, if 40dp is 120 px and the status bar is 72 px, the margin becomes
                // -192 px.
                layoutParams.topMargin = -(ScreenUtils.dp2px(40F) + ScreenUtils.getStatusBarHeight())
                setBackgroundResource(height)
            }else{
                visibility = View.GONE
            }
        }
        (holder.getView<ConstraintLayout>(R.id.cl_content)).apply {
            val topMargin = item.topMargin
            // Only a non-null topMargin is applied, taken as a pixel value.
            topMargin?.let {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = it
            }
        }
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvMore = holder.getView<TextView>(R.id.tv_more)
        val tvMoreArrow = holder.getView<IconFontTextView>(R.id.tv_more_arrow)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val recyclerView = (holder.getView<RecyclerView>(R.id.recyclerview))
        val context = holder.itemView.context
        // The icon is always the fixed children logo and is never taken from the item.
        ivIcon.load(R.drawable.logo_cylebex_children, context, null)
        (recyclerView.adapter as? MultiTypeAdapter)?.run {
            // The items are replaced and redrawn only when albums is non-null, and the whole inner
            // list is redrawn because no diff is computed.
            item.albums?.let {
                items = it
                notifyDataSetChanged()
            }
        }
        tvTitle.text = item.name
        val itemClickListener = {_:View ->
            onMusicHomeItemViewClickListener.onClickChildrenHome()
        }
        // The three views share one lambda, so a tap on any of them triggers the same callback.
        arrayListOf(tvMore, tvMoreArrow, tvTitle).forEach {
            it.setOnClickListener(itemClickListener)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_music_children
    }

}
