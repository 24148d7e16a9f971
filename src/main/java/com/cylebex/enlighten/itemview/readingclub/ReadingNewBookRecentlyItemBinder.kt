/*
 * Shows a card holding a two-column grid of lessons, each drawn by ReadingBookItemViewBinder with
 * the event id "ClickRecentBook". Tapping the card opens UploadRecentlyActivity with nearUpload
 * serialized to JSON and sends "ClickRecentAll". onCreateViewHolder builds the grid, its spacing
 * and its inner adapter once per holder, and onBindViewHolder only swaps that adapter's items.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.UploadRecentlyActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.NearUploadWrapBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/***
 * 描述：最近更新
 */
class ReadingNewBookRecentlyItemBinder(
    val pageName: String = "", private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<NearUploadWrapBean>() {
    override fun getLayoutId(): Int = R.layout.item_reading_new_book_recently
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<RecyclerView>(R.id.rv_book_list).apply {
            // Two columns are used, and the spacing decoration below is built with the same span
            // count of 2.
            layoutManager = GridLayoutManager(holder.itemView.context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2, ScreenUtils.dp2px(10f), ScreenUtils.dp2px(15f), false
                )
            )
            // There is one inner adapter per holder; onBindViewHolder casts the RecyclerView's
            // adapter back to MultiTypeAdapter, so it must stay this type.
            val adapterInner = MultiTypeAdapter()
            adapterInner.register(
                Lesson::class.java,
                ReadingBookItemViewBinder(
                    pageName,
                    "ClickRecentBook",
                    pageParamsMap
                )
            )
            adapter = adapterInner
            isNestedScrollingEnabled = false//禁止嵌套滑动
        }
        holder.itemView.setOnClickListener {
            val item = holder.itemData as NearUploadWrapBean
            // The full nearUpload list is sent here, not the trimmed filterNearUpload list the
            // grid shows.
            UploadRecentlyActivity.start(holder.itemView.context, Gson().toJson(item.nearUpload))
            BuryDataManager.getInstance().eventUb(pageName, "ClickRecentAll", pageParamsMap)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NearUploadWrapBean) {
        super.onBindViewHolder(holder, item)
        val allList = item.filterNearUpload
        val itemSize = item.filterNearUpload.size
        val adapter = holder.getView<RecyclerView>(R.id.rv_book_list).adapter as MultiTypeAdapter
        // The shown count stays even for two columns: 7 items show 4, 3 or 4 items show 2, and 0
        // to 2 items all show. subList is a view over allList, not a copy.
        if (itemSize > 4) {
            adapter.items = allList.subList(0, 4)
        } else if (itemSize > 2) {
            adapter.items = allList.subList(0, 2)
        } else {
            adapter.items = allList
        }
        // The items list is replaced wholesale with no diffing, so the full refresh is needed.
        adapter.notifyDataSetChanged()
    }
}
