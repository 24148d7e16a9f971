/*
 * Shows one reading row: a header picture with its left corners rounded, and beside it a
 * horizontal list of that row's Content items. onCreateViewHolder builds the inner list once per
 * holder, with a MultiTypeAdapter that sends audio items to one child binder and every other item
 * to the video binder. onBindViewHolder loads the picture and replaces the inner adapter's items
 * with the bean's contents. The constructor values are not used here directly; they are passed on
 * to the two child binders.
 */
package com.cylebex.enlighten.itemview.monthage.week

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
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioContentItemViewBinder
import com.cylebex.enlighten.itemview.monthage.ReadingVideoContentItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

/**
 * roundTransformation is built once per binder and shared by every bind; it center-crops first,
 * then rounds only the bottom-left and top-left corners with an 8dp radius.
 */
class WeekReadingItemViewBinder(
        private val monthLevel:Int ,
        private val isExperienceEnd:Boolean,
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingContentBean>() {

    //圆角，防止左下，左上Item无圆角
    val roundTransformation: MultiTransformation<Bitmap> =
        MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
                RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val rvHorizontalReading = holder.getView<RecyclerView>(R.id.rv_reading_category)
        rvHorizontalReading.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiTypeAdapter()
        // Both binders are registered for the same Content class, so the linker decides per item.
        // A type of exactly "audio" (case-sensitive) picks the audio binder, and any other value,
        // null included, falls to the video binder.
        adapter.register(Content::class.java)
                .to(ReadingVideoContentItemViewBinder(monthLevel,isExperienceEnd, pageName, pageParamsMap),AudioContentItemViewBinder(isExperienceEnd, pageName, pageParamsMap))
                .withKotlinClassLinker { _, content ->
                    return@withKotlinClassLinker if (content.type == "audio") {
                        AudioContentItemViewBinder::class
                    } else {
                        ReadingVideoContentItemViewBinder::class
                    }
                }
        // Starts with an empty list so the adapter has valid items before the first bind fills it.
        adapter.items = ArrayList()
        rvHorizontalReading.isNestedScrollingEnabled = false
        rvHorizontalReading.adapter = adapter

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingContentBean) {
        val ivHeadPicture = holder.getView<ImageView>(R.id.iv_head_picture)
        // DiskCacheStrategy.ALL keeps both the source and the transformed bitmap on disk, so a
        // rebind reuses the cropped and rounded result.
        GlideApp.with(ivHeadPicture.context)
                .load(item.pictureBooksHeadPicture)
                .transform(roundTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivHeadPicture)

        val rvHorizontalReading = holder.getView<RecyclerView>(R.id.rv_reading_category)
        System.currentTimeMillis()
        val adapter = rvHorizontalReading.adapter
        // Only holders made by onCreateViewHolder carry a MultiTypeAdapter; any other adapter is
        // left untouched and shows stale items.
        if (adapter is MultiTypeAdapter) {
            val list = ArrayList<Content>()
            // Copies the contents into a fresh list so the adapter holds its own list, not the
            // bean's.
            item.pictureBooksContents.forEachIndexed { _, content ->
                list.add(content)
            }
            adapter.items = list
            // A full refresh is needed because the whole list was swapped; a row with 3 contents
            // reused for one with 5 redraws all 5.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_week_list_reading
    }
}
