/*
 * Binds a month-age category card, setting a picture, a background colour and an icon tint for
 * each of four card types, and showing the introduction icon only when an introduction string was
 * supplied for that type. The init block sorts introList into the four intro fields once.
 * onBindViewHolder copies the matching string into the icon's tag. The click listener added once
 * in onCreateViewHolder reads that tag back through onIntroClick and hands it to SchemeJumpUtil as
 * a scheme.
 */
package com.cylebex.enlighten.itemview.monthage

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MonthAgeCategoryBean
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.SchemeJumpUtil

class CategoryItemViewBinder(
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>,
        private val introList: ArrayList<CourseIntroduce>?
) : BaseItemViewBinder<MonthAgeCategoryBean>() {

    /**
     * Introduction string for each card type. An empty string means none was supplied, and it
     * keeps the icon hidden for that type.
     */
    var readingIntro: String = ""
    var musicIntro: String = ""
    var playIntro: String = ""
    var artIntro: String = ""

    /**
     * A null list leaves every intro empty. Entries of any other type are ignored, and if a type
     * appears twice the later entry wins.
     */
    init {
        if (introList != null) {
            for (intro in introList) {
                when (intro.type) {
                    TYPE_ART -> artIntro = intro.introduce
                    TYPE_PLAY -> playIntro = intro.introduce
                    TYPE_MUSIC -> musicIntro = intro.introduce
                    TYPE_READING -> readingIntro = intro.introduce
                }
            }
        }
    }

    companion object {

        // pc端课程
        const val TYPE_PC_COURSE = "pcCourse"

        // 词卡
        const val TYPE_WORD_CARDS = "wordCards"

        // 周榜
        const val TYPE_WEEK = "week"

        // 绘画
        const val TYPE_ART = "art"

        // 游戏
        const val TYPE_PLAY = "play"

        // 音乐
        const val TYPE_MUSIC = "music"

        // 绘本
        const val TYPE_READING = "reading"

        /**
         * The tag is written by onBindViewHolder. If it is not a String, as on a holder never
         * bound with an intro, the click does nothing.
         */
        @JvmStatic
        fun onIntroClick(v: View) {
            val schemeStr = v.tag as? String
            if (schemeStr != null) {
                SchemeJumpUtil.dealSchemeJump(v.context, schemeStr)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val icon = holder.getView<IconFontTextView>(R.id.itv_introduction)
        // Registered once per holder rather than on each bind. It reads the tag at click time, so
        // it follows the card most recently bound to the holder.
        icon.setOnClickListener {
            onIntroClick(it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MonthAgeCategoryBean) {
        val icon = holder.getView<IconFontTextView>(R.id.itv_introduction)
        // A cardType outside these four changes none of the views, so a recycled holder keeps the
        // picture, colours, icon visibility and tag from its previous card.
        when (item.cardType) {
            TYPE_READING -> {
                //绘本
                holder.getView<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_bg_reading)
                holder.itemView.setBackgroundColor(Color.parseColor("#ebf2ff"))
                icon.background.setTint(Color.parseColor("#2371E8"))
                // The tag is rewritten only when an intro exists. A hidden icon can keep an older
                // tag, but a GONE view receives no clicks.
                if (readingIntro.isEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    icon.tag = readingIntro
                }
            }
            TYPE_MUSIC -> {
                //音乐
                holder.getView<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_bg_music)
                holder.itemView.setBackgroundColor(Color.parseColor("#fff5ee"))
                icon.background.setTint(Color.parseColor("#FF5444"))
                if (musicIntro.isEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    icon.tag = musicIntro
                }
            }
            TYPE_PLAY -> {
                //游戏
                holder.getView<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_bg_play)
                holder.itemView.setBackgroundColor(Color.parseColor("#eefaff"))
                icon.background.setTint(Color.parseColor("#00B8D9"))
                if (playIntro.isEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    icon.tag = playIntro
                }
            }
            TYPE_ART -> {
                //绘画
                holder.getView<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_bg_art)
                holder.itemView.setBackgroundColor(Color.parseColor("#fdf3ff"))
                icon.background.setTint(Color.parseColor("#963CA3"))
                if (artIntro.isEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    icon.visibility = View.VISIBLE
                    icon.tag = artIntro
                }
            }
        }
        // Runs on every bind, whether or not the icon is visible. Only the item's
        // isShowIntroduction flag decides whether an event is sent.
        trackModuleIntro(item.isShowIntroduction, item.cardType)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_list_category
    }

    /**
     * Builds a new map from pageParamsMap plus a Module key, so the shared map itself is not
     * changed. For example, cardType "music" sends Module "Music", and an unknown type sends an
     * empty Module.
     */
    private fun trackModuleIntro(showIntroduction: Boolean, type: String) {
        if (!showIntroduction) return
        val moduleName = when(type) {
            TYPE_ART -> "Art"
            TYPE_PLAY -> "Play"
            TYPE_MUSIC -> "Music"
            TYPE_READING -> "Reading"
            else -> ""
        }
        val map = ArrayMap<String, Any?>().apply {
            putAll(pageParamsMap)
            put("Module", moduleName)
        }
        BuryDataManager.getInstance().eventUb(pageName, "ShowModuleIntro", map)
    }
}
