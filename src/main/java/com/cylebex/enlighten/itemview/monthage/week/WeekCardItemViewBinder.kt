/*
 * Binds a ThemeBean into a card that shows a header image, titles, a category logo and a
 * horizontally scrolling inner list. The inner RecyclerView and its MultiTypeAdapter are built
 * once per holder in onCreateViewHolder; each bind only builds a new item list and swaps it in.
 * That list is the theme's contents, or its children's contents laid out group after group with
 * divider beans between them, followed by an optional word card. Content items are split among
 * three binders by type and isSongRadio, while word cards and dividers each have a binder of their
 * own.
 */
package com.cylebex.enlighten.itemview.monthage.week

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
import com.cylebex.enlighten.bean.WordCardsBean
import com.cylebex.enlighten.fragment.courses.core.WordCardKtToJavaFragment
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioContentItemViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioSongRadioViewBinder
import com.cylebex.enlighten.itemview.monthage.AudioWordCardsItemViewBinder
import com.cylebex.enlighten.itemview.monthage.VerticalDividerItemViewBinder
import com.cylebex.enlighten.itemview.monthage.VideoContentItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

class WeekCardItemViewBinder(
  private val monthLevel: Int,
  private val isExperienceEnd: Boolean,
  private val pageName: String,
  private val pageParamsMap: ArrayMap<String, Any>,
  val wordCardKtToJavaFragment: WordCardKtToJavaFragment
): BaseItemViewBinder<ThemeBean>() {
  companion object {
    val DP_8 = ScreenUtils.dp2px(8f)
  }

  /**
   * CenterCrop runs first; then only the bottom-left and top-left corners are rounded, so the
   * header's right edge stays square.
   */
  val roundTransformation: MultiTransformation<Bitmap> =
    MultiTransformation(CenterCrop(),
      RoundedCornersTransformation(
        ScreenUtils.dp2px(8f),
        0,
        RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
      RoundedCornersTransformation(
        ScreenUtils.dp2px(8f),
        0,
        RoundedCornersTransformation.CornerType.TOP_LEFT)
    )

  override fun getLayoutId() = R.layout.item_month_age_week_list_card

  override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
    return super.onCreateViewHolder(context, parent).also {
      val rvInner = it.getView<RecyclerView>(R.id.rv_content)
      rvInner.layoutManager = LinearLayoutManager(
        it.itemView.context,
        LinearLayoutManager.HORIZONTAL,
        false
      )

      // Every binder instance gets the same monthLevel, expiry flag and page parameters as this
      // card, so their click handling and analytics match the outer page.
      val adapterInner = MultiTypeAdapter()
      adapterInner
        .register(Content::class.java)
        .to(
          VideoContentItemViewBinder(monthLevel, isExperienceEnd, pageName, pageParamsMap),
          AudioContentItemViewBinder(isExperienceEnd, pageName, pageParamsMap),
            AudioSongRadioViewBinder(isExperienceEnd,pageName,pageParamsMap))
        .withKotlinClassLinker { _: Int, content:Content ->
          if (content.type == "audio"){
              if (content.isSongRadio == 1) AudioSongRadioViewBinder::class else AudioContentItemViewBinder::class
          }else{
              VideoContentItemViewBinder::class
          }

        }
      adapterInner.register(WordCardsBean::class.java,
        AudioWordCardsItemViewBinder(isExperienceEnd, pageName, pageParamsMap, wordCardKtToJavaFragment))

      adapterInner.register(VerticalDividerBean::class.java, VerticalDividerItemViewBinder())

      // Starts with an empty list so the adapter is valid before the first bind.
      adapterInner.items = ArrayList<Any>()
        // Turns off nested scrolling for the inner horizontal list.
        rvInner.isNestedScrollingEnabled = false
      rvInner.adapter = adapterInner
    }
  }

  /**
   * 绑定数据
   */
  override fun onBindViewHolder(holder: BaseViewHolder, item: ThemeBean) {
    val tvMainTitle = holder.getView<TextView>(R.id.tv_main_title)
    val tvSubTitle = holder.getView<TextView>(R.id.tv_sub_title)
    val ivHead = holder.getView<ImageView>(R.id.iv_head)
    val ivLogo = holder.getView<ImageView>(R.id.iv_card_logo)
    tvMainTitle.text = item.mainTitle
    tvSubTitle.text = item.subtitle

    GlideApp.with(ivHead.context)
      .load(item.headPicture)
      .transform(roundTransformation)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(ivHead)

    val rvInner = holder.getView<RecyclerView>(R.id.rv_content)
    // The adapter is created in onCreateViewHolder, so this block runs on every bind.
    rvInner.adapter?.let {
      val items = ArrayList<Any>()
      val children = item.children

      var itemsAll : List<Any>
      // 拼装一列，横向滚动
      if (children.isNullOrEmpty()) {
        itemsAll = item.contents
      }
      // 拼装多列，带分类标题
      else {
        val itemsTmp = ArrayList<Any>()
        children.let {
          // Dividers go only between groups that have content. For example, children with 2, 0, 3
          // and 0 contents give lastIndex 2. Group 0 adds 2 items and a divider, group 1 is
          // skipped, and group 2 adds 3 items with no divider, so the list holds 6 entries.
          val lastIndex = it.indexOfLast { child -> child.contents.isNotEmpty() }

          for ((index, value) in it.withIndex()) {
            // 过滤掉没有内容的 ChildrenBean
            if (value.contents.isEmpty()) {
              continue
            }
            // 第一个 content
            // 补充引用的 ContentBean 所载的 childrenTitle
            value.contents[0].childrenTitle = value.title
            itemsTmp.addAll(value.contents)
            // 如果当前子项不是最后一项，插入一条数据用作分割线
            if (index < lastIndex) {
              itemsTmp.add(VerticalDividerBean())
            }
          }
        }
        itemsAll = itemsTmp
      }

      items.addAll(itemsAll)
      // 拼装播放卡项目
      item.wordCards?.let {
        // The word card bean is filled in place with the theme's lesson, age and title before it
        // is appended after all contents.
        it.lessonId = item.lessonId
        it.age = item.age
        it.mainTitle = item.mainTitle
        items.add(it)
      }

      if (it is MultiTypeAdapter) {
        // A new list replaces the old one, and a full notify redraws the row.
        it.items = items
        it.notifyDataSetChanged()
      }
    }

    // Unknown or null card types clear the logo, so a recycled card doesn't keep the previous
    // theme's logo.
    when(item.cardType) {
        "art" -> ivLogo.setImageResource(R.drawable.ic_logo_art)
        "play" -> ivLogo.setImageResource(R.drawable.ic_logo_play)
      "music" -> ivLogo.setImageResource(R.drawable.ic_logo_music)
        else -> ivLogo.setImageDrawable(null)
    }

  }
}
