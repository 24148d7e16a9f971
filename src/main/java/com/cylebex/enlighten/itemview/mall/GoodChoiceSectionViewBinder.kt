/*
 * Binds a section row that holds its own nested three-column grid of choice items. At creation,
 * each holder gets a grid layout, spacing, disabled nested scrolling and a MultiTypeAdapter. That
 * adapter sends GoodChoiceItemBean to one of two binders based on the item's type. Each bind
 * replaces the adapter's items with the section's list and refreshes the grid.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.bean.GoodChoiceSectionBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class GoodChoiceSectionViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodChoiceSectionBean>() {

    private val spanCount = 3
    /**
     * Converted to pixels once per binder instance and shared by every holder it creates.
     */
    private val itemSpacing = ScreenUtils.dp2px(10F)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val rvChoiceSectionList = viewHolder.getView<RecyclerView>(R.id.rv_choice_section)
        // Three spans, each item one cell; this matches the child binders' card width of a third
        // of the screen minus spacing.
        rvChoiceSectionList.layoutManager = GridLayoutManager(context, spanCount)
        rvChoiceSectionList.addItemDecoration(GridSpacingItemDecoration(spanCount, itemSpacing, false))
        // Turned off so the inner grid does not dispatch nested scrolling to its parent while the
        // outer list scrolls.
        rvChoiceSectionList.isNestedScrollingEnabled = false
        val contentAdapter = MultiTypeAdapter().apply {
            // One bean class maps to two binders. The linker picks one per item, and only a type
            // exactly equal to "banner" gets the image card. A null or any other type falls to the
            // product card.
            register(GoodChoiceItemBean::class)
                    .to(
                            GoodChoiceItemViewBinder(onMallOperateListener),
                            GoodChoiceBannerItemViewBinder(onMallOperateListener)
                    )
                    .withKotlinClassLinker { i, data ->
                        if (TextUtils.equals("banner", data.type)) {
                            GoodChoiceBannerItemViewBinder::class
                        } else {
                            GoodChoiceItemViewBinder::class
                        }
                    }
        }
        rvChoiceSectionList.adapter = contentAdapter
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodChoiceSectionBean) {
        super.onBindViewHolder(holder, item)
        val rvChoiceSectionList = holder.getView<RecyclerView>(R.id.rv_choice_section)
        // An empty list is set too, so a recycled holder drops the items of the section it showed
        // before.
        (rvChoiceSectionList.adapter as MultiTypeAdapter).apply {
            items = item.list
            // Rebinds every cell with no diffing, since the whole list is replaced at once.
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_good_choice_section
    }

}
