/*
 * Binds a theme row: a header with two titles and a head image, plus a horizontal nested list
 * holding the theme's contents, an optional word card and dividers. onCreateViewHolder builds one
 * MultiTypeAdapter per holder and registers a binder per item class, choosing among three content
 * binders by each Content's fields. onBindViewHolder then flattens the ThemeBean into a new item
 * list and swaps it into that adapter. When the theme has children, their contents are joined with
 * divider items between groups, and the first content of each group carries the group title. The
 * word card, if present, is tagged with theme data and placed last.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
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
import com.cylebex.enlighten.bean.WordCardsBean
import com.cylebex.enlighten.fragment.courses.core.WordCardKtToJavaFragment
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

class CardType2ItemViewBinder(private val monthLevel: Int,
                              private val isExperienceEnd: Boolean,
                              private val pageName: String,
                              private val pageParamsMap: ArrayMap<String, Any>,
                              val wordCardKtToJavaFragment: WordCardKtToJavaFragment) : BaseItemViewBinder<ThemeBean>() {

    /**
     * Built once per binder and reused by every bind. The image is center-cropped, then its
     * bottom-left and top-left corners are rounded by 8 dp, and the right corners are left as they
     * are.
     */
    val roundTransformation: MultiTransformation<Bitmap> = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT)
    )

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_card_2
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        (holder.getView<View>(R.id.rv_content) as RecyclerView).layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        //adapter
        val mutiTypeAdapter = MultiTypeAdapter()
        // Each Content takes one of three binders. Type "audio" with isSongRadio == 1 goes to the
        // song-radio binder, and other "audio" items go to the audio binder. Any other type, null
        // included, goes to the video binder.
        mutiTypeAdapter.register(Content::class.java)
                .to(
                        VideoContentItemViewBinder(monthLevel, isExperienceEnd, pageName, pageParamsMap),
                        AudioContentItemViewBinder(isExperienceEnd, pageName, pageParamsMap),
                        AudioSongRadioViewBinder(isExperienceEnd, pageName, pageParamsMap)
                )
                .withKotlinClassLinker { _, content: Content ->

                    if (content.type == "audio") {
                        if (content.isSongRadio == 1) AudioSongRadioViewBinder::class else AudioContentItemViewBinder::class
                    } else {
                        VideoContentItemViewBinder::class
                    }
                }

        // The fragment is passed down so that word-card taps are opened through it.
        mutiTypeAdapter.register(WordCardsBean::class.java, AudioWordCardsItemViewBinder(isExperienceEnd, pageName, pageParamsMap, wordCardKtToJavaFragment))

        mutiTypeAdapter.register(VerticalDividerBean::class.java, VerticalDividerItemViewBinder())

        // Starts with an empty list so the adapter has items before the first bind replaces them.
        mutiTypeAdapter.items = ArrayList<Any>()

        with(holder.getView<View>(R.id.rv_content) as RecyclerView) {
            isNestedScrollingEnabled = false
            adapter = mutiTypeAdapter
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ThemeBean) {
        val tvMainTitle = holder.getView<TextView>(R.id.tv_main_title)
        val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        tvMainTitle.text = item.mainTitle
        tvSubTitle.text = item.subtitle
        GlideApp.with(ivHead.context)
                .load(item.headPicture)
                .transform(roundTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivHead)

        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        // Each bind builds a new list instead of editing the old one, then replaces the adapter's
        // items wholesale.
        rvContent.adapter?.let {

            val list = ArrayList<Any>()

            val children = item.children

            // Without children, the theme's own contents are shown unchanged. With children, the
            // groups are flattened in order.
            val contents = if (children == null || children.isEmpty()) {
                item.contents
            } else {
                val result = ArrayList<Any>()
                val size = children.size
                children.forEachIndexed { index, childrenBean ->
                    if (childrenBean.contents.isNotEmpty()) {
                        (childrenBean.contents[0] as Content).childrenTitle = childrenBean.title
                        result.addAll(childrenBean.contents)

                        // A divider follows every non-empty group except the one at the last
                        // index.
                        if (index < size - 1) {
                            result.add(VerticalDividerBean())
                        }

                    }
                }
                // Empty groups at the end can leave a divider last. For example, children A(2
                // items), B(1), C(0) give a1, a2, divider, b1, divider, and this step drops the
                // final divider. At most one divider can trail, because dividers are only added
                // right after content.
                if (result.lastOrNull() is VerticalDividerBean) {
                    result.removeAt(result.size - 1)
                }
                result
            }
            list.addAll(contents)

            //判断是否有单词卡
            var wordCard = item.wordCards
            if (wordCard != null) {
                // Copies the theme's lessonId, age and mainTitle onto the word card. Its binder
                // reads lessonId for the play report and age for the saved click index.
                wordCard.lessonId = item.lessonId
                wordCard.age = item.age
                wordCard.mainTitle = item.mainTitle

                list.add(wordCard)
            }

            if (it is MultiTypeAdapter) {
                it.items = list
                // notifyDataSetChanged redraws the whole inner list, since the new list is built
                // from scratch.
                it.notifyDataSetChanged()
            }
        }

        // Only these four cardType values set a background. Any other value makes no background
        // call here.
        when (item.cardType) {
            "art" -> {
                holder.itemView.setBackgroundColor(Color.parseColor("#fdf3ff"))
            }
            "play" -> {
                holder.itemView.setBackgroundColor(Color.parseColor("#eefaff"))
            }
            "music" -> {
                holder.itemView.setBackgroundColor(Color.parseColor("#fff5ee"))
            }
            "reading" -> {
                holder.itemView.setBackgroundColor(Color.parseColor("#ebf2ff"))
            }
        }
    }
}
