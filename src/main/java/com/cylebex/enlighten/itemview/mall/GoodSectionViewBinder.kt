/*
 * Binds the category strip row: each holder hosts a horizontal RecyclerView whose own
 * MultiTypeAdapter renders GoodCategoryItemBean tabs through GoodSectionItemViewBinder. Layout,
 * listeners and adapter are set up once in onCreateViewHolder, and onBindViewHolder only swaps the
 * tab list. sectionRecyclerView exposes the strip to other code.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCategoryItemBean
import com.cylebex.enlighten.bean.GoodCategoryTabBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class GoodSectionViewBinder(
    private val onMallOperateListener: OnMallOperateListener,
    private val onScrollListener: RecyclerView.OnScrollListener?,
    private val marginTop: Int = 0
) :
    BaseItemViewBinder<GoodCategoryTabBean>() {

    var sectionRecyclerView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.item_layout_good_section_tab

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
        super.onCreateViewHolder(context, parent).apply {
            val layoutParams = itemView.layoutParams
            // In a staggered grid the row spans all columns.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
            // The cast assumes the parent supplies margin layout parameters.
            if (marginTop > 0) {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = marginTop
            }
            getView<RecyclerView>(R.id.rv_section).apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                // Added once per holder here rather than in bind, so rebinding never stacks
                // duplicate scroll listeners.
                onScrollListener?.also { addOnScrollListener(it) }
                getView<ImageView>(R.id.iv_sort).apply {
                    setOnClickListener {
                        onMallOperateListener.clickSort(this)
                    }
                }
                adapter = MultiTypeAdapter().also {
                    it.register(GoodCategoryItemBean::class.java, GoodSectionItemViewBinder(onMallOperateListener))
                }
                // Holds the strip of the most recently created holder; a later holder replaces it.
                sectionRecyclerView = this
            }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCategoryTabBean) {
        super.onBindViewHolder(holder, item)

        holder.getView<RecyclerView>(R.id.rv_section).apply {
            // A null or empty list leaves the previous tabs in place; otherwise the whole list is
            // replaced and every tab rebinds through notifyDataSetChanged.
            item.list?.takeIf { it.isNotEmpty() }?.also {
                (this.adapter as MultiTypeAdapter).apply {
                    items = item.list!!
                    notifyDataSetChanged()
                }
            }
        }
    }

}
