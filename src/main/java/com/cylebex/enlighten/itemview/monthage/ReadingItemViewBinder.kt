/*
 * Binds a reading theme card with a head picture and a horizontal list of books grouped by
 * category, with dividers between groups. onCreateViewHolder builds the inner list and its
 * MultiTypeAdapter once per holder. onBindViewHolder only replaces that adapter's items, so it
 * depends on that setup having run first. Audio contents and all other contents go to two
 * different binders, and both receive this binder's constructor values.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Bitmap
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.ReadingContentBean
import com.cylebex.enlighten.bean.ReadingThemeBean
import com.cylebex.enlighten.bean.VerticalDividerBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

class ReadingItemViewBinder(private val monthLevel: Int,
                            private val isExperienceEnd: Boolean,
                            private val pageName: String,
                            private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingThemeBean>() {

    /**
     * Center-crops first, then applies RoundedCornersTransformation at 8dp for the BOTTOM_LEFT and
     * TOP_LEFT corner types. One instance is shared by every bind of this binder.
     */
    val roundTransformation =
        MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0,
                        RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
                RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0,
                        RoundedCornersTransformation.CornerType.TOP_LEFT))

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_reading
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val categoryList = holder.getView<RecyclerView>(R.id.rv_reading_category)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        categoryList.layoutManager = layoutManager
        val adapter = MultiTypeAdapter()
        // Only a content whose type equals "audio" goes to AudioContentItemViewBinder. Any other
        // value, null included, goes to ReadingVideoContentItemViewBinder.
        adapter.register(Content::class.java).to(
                ReadingVideoContentItemViewBinder(monthLevel, isExperienceEnd, pageName, pageParamsMap),
                AudioContentItemViewBinder(isExperienceEnd, pageName, pageParamsMap)
        ).withKotlinClassLinker { _, content ->
            if (content.type == "audio") AudioContentItemViewBinder::class
            else ReadingVideoContentItemViewBinder::class
        }
        adapter.register(VerticalDividerBean::class.java, VerticalDividerItemViewBinder())
        // Starts empty so the inner list shows nothing until the first bind.
        adapter.items = ArrayList<Any>()
        // Keeps the inner horizontal list out of nested scrolling with the outer scrolling
        // container.
        categoryList.isNestedScrollingEnabled = false
        categoryList.adapter = adapter
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingThemeBean) {
        //绘本头图
        val iv = holder.getView<ImageView>(R.id.iv_head_picture)
        // ALL caches both the original download and the transformed image on disk.
        GlideApp.with(iv.context).load(item.headPicture)
                .transform(roundTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv)

        val startTime = System.currentTimeMillis()
        //绘本分类列表
        val categoryList = holder.getView<RecyclerView>(R.id.rv_reading_category)
        val adapter = categoryList.adapter
        // Items are replaced only when the adapter is the MultiTypeAdapter installed in
        // onCreateViewHolder.
        if (adapter is MultiTypeAdapter) {
            // Flattens the groups in order. Groups of 2 and 3 books give book, book, divider,
            // book, book, book. A divider follows every group but the last, even an empty one, and
            // none is left at the end. No groups give an empty list.
            val items = arrayListOf<Any>()
            val size = item.contents.size
            item.contents.forEachIndexed { index, bookType ->
                bookType.pictureBooksContents.forEachIndexed { index2, bookContent ->
                    if (index2 == 0) {
                        // The first book of each group carries the group name in childrenTitle.
                        // The bean itself is changed, and later books keep whatever childrenTitle
                        // they already had.
                        bookContent.childrenTitle = bookType.pictureBooksName
                    }
                    items.add(bookContent)
                }
                // size counts groups, not books, so the last group gets no divider here.
                if (index < size - 1) {
                    items.add(VerticalDividerBean())
                }
            }
            // Groups of 2, 0 and 0 books give book, book, divider, divider, and this loop strips
            // both dividers.
            while (items.lastOrNull() is VerticalDividerBean) {
                items.removeAt(items.size - 1)
            }
            adapter.items = items
            // The whole inner list is redrawn on each bind.
            adapter.notifyDataSetChanged()
        }

        println("_________________ReadingItemViewBinder_${System.currentTimeMillis() - startTime}")
    }
}
