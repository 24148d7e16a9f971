/*
 * Binds a themed card showing a title, a subtitle, a rounded header image and a horizontal strip
 * of content items. The nested RecyclerView and its MultiTypeAdapter are built once per view
 * holder in onCreateViewHolder. Each onBindViewHolder then only replaces the adapter's items. When
 * a ThemeBean has children, their contents are flattened into one list, with VerticalDividerBean
 * entries placed between groups.
 */
package com.cylebex.enlighten.itemview.monthage.special

import android.content.Context
import android.graphics.Bitmap
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.ThemeBean
import com.cylebex.enlighten.bean.VerticalDividerBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioContentItemViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioSongRadioViewBinder
import com.cylebex.enlighten.itemview.monthage.VerticalDividerItemViewBinder
import com.cylebex.enlighten.itemview.monthage.VideoContentItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

/**
 * monthLevel, experienceEnd, pageName and pageParamsMap are not used by the card itself. They are
 * handed to the inner item binders; monthLevel goes only to the video binder.
 */
class SpecialCardItemViewBinder(private val monthLevel: Int,
                                private val experienceEnd: Boolean,
                                private val pageName: String,
                                private val pageParamsMap: ArrayMap<String, Any>)
            : BaseItemViewBinder<ThemeBean>() {

    /**
     * Center-crops the header image, then rounds only its two left corners with an 8 dp radius.
     */
    val roundTransformation: MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT))

    override fun getLayoutId(): Int = R.layout.item_month_age_list_card_2

    /**
     * Creating the inner list here, rather than in bind, lets a recycled holder keep its adapter
     * and layout manager, so binding only swaps data.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        val rvContent = viewHolder.getView<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(viewHolder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiTypeAdapter()
        // One Content class maps to three binders. Type "audio" with isSongRadio == 1 uses the
        // song radio binder. Any other "audio" item uses the audio content binder. Every other
        // type, null included, falls to the video binder.
        adapter.register(Content::class.java)
                .to(
                        VideoContentItemViewBinder(monthLevel, experienceEnd, pageName, pageParamsMap),
                        AudioContentItemViewBinder(experienceEnd, pageName, pageParamsMap),
                        AudioSongRadioViewBinder(experienceEnd, pageName, pageParamsMap)
                )
                .withKotlinClassLinker { _, item ->
                    if (item.type == "audio") {
                        if (item.isSongRadio == 1) AudioSongRadioViewBinder::class else AudioContentItemViewBinder::class
                    } else
                        VideoContentItemViewBinder::class
                }
        adapter.register(VerticalDividerBean::class.java, VerticalDividerItemViewBinder())
        // Starts with an empty list so the inner adapter is valid before the first bind fills it.
        adapter.items = mutableListOf<Any>()
        // Disabled so the horizontal strip does not take part in nested scrolling with the
        // scrolling container around it.
        rvContent.isNestedScrollingEnabled = false
        rvContent.adapter = adapter
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ThemeBean) {
        val tvTitle = holder.getView<TextView>(R.id.tv_main_title)
        val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
        val imageView = holder.getView<ImageView>(R.id.iv_head)
        tvTitle.text = item.mainTitle
        tvSubTitle.text = item.subtitle
        GlideApp.with(imageView.context)
                .load(item.headPicture)
                .transform(roundTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)

        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        // The adapter is null only if onCreateViewHolder did not run for this holder; in that case
        // only the header views are updated.
        val adapter = rvContent.adapter
        if (adapter != null) {
            val list = mutableListOf<Any>()
            val bindList: List<Any> =
                    if (item.children.isNullOrEmpty()) item.contents else {
                        val contents = mutableListOf<Any>()
                        // Holds one past the index of the last child with contents, so trailing
                        // empty children are ignored. For example, sizes 2, 0, 1, 0 give
                        // indexOfLast 2 and childrenSize 3. That puts a divider after index 0 but
                        // not after index 2.
                        val childrenSize = item.children.indexOfLast { it.contents.isNotEmpty() } + 1
                        item.children.forEachIndexed { index, children ->
                            if (children.contents.isNotEmpty()) {
                                // Writes the child's title onto the first content of each group,
                                // marking where the group starts. This mutates the shared bean, so
                                // the title stays set across rebinds.
                                children.contents[0].childrenTitle = children.title
                                contents.addAll(children.contents)
                                // A divider follows every non-empty child except the last
                                // non-empty one. For example, children with 2, 0 and 1 contents give
                                // A1 A2 | C1.
                                if (index < childrenSize - 1) {
                                    contents.add(VerticalDividerBean())
                                }
                            }
                        }
                        contents
                    }

            // Copies into a fresh list, so the adapter never holds the bean's own contents list.
            list.addAll(bindList)
            // The adapter installed in onCreateViewHolder is always a MultiTypeAdapter. The full
            // notifyDataSetChanged is used because the new list is not diffed against the old one.
            if (adapter is MultiTypeAdapter) {
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
        }
    }
}
