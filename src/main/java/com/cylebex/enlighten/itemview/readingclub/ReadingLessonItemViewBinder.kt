/*
 * Binds a Lesson to one list row and turns taps on the row or on its play label into a
 * detail-screen launch or a play call, each followed by an analytics event. onCreateViewHolder
 * attaches both listeners once per holder, and they read the Lesson back from itemView.tag, which
 * onBindViewHolder sets on every bind, so a tap acts on the item bound last. Both click paths
 * decode playList into MrcBookItem objects only when flag is 5. The two track methods share the
 * single eventParams map and clear it before filling it. onMessageEvent asks the adapter to rebind
 * all rows for four event types, which re-reads the player state in onBindViewHolder.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Audio
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.view.MrcBookView

import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  描述：朗读课文item
 */
class ReadingLessonItemViewBinder(val pageName: String, val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Lesson>() {
    /**
     * Reused by both track methods: each clears it, adds its own keys, then merges pageParamsMap,
     * so a key in pageParamsMap named Rank or BookTitle overrides the value set here.
     */
    private val eventParams = ArrayMap<String, Any>()

    override fun getLayoutId(): Int = R.layout.item_reading_lesson

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The listener is registered once per holder, not per bind; the tag is read at tap time so
        // a recycled holder reports its current item.
        holder.itemView.setOnClickListener {
            val lesson = holder.itemView.tag as Lesson
            var list: ArrayList<MrcBookItem>? = null
            if (lesson.flag == 5) {
                // If parsing throws, the error is only logged and list stays null, so the detail
                // screen opens exactly as in the non-5 branch.
                try {
                    list = Gson().fromJson(lesson.playList, object : TypeToken<ArrayList<MrcBookItem>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MrcBookDetailActivity.start(holder.itemView.context, lesson._id, "NRead", list)
            } else {
                MrcBookDetailActivity.start(holder.itemView.context, lesson._id, "NRead", null)
            }
            trackBookClick(lesson)
        }
        // The play label has its own listener, so a tap on it does not also trigger the row
        // listener; only trackPlayClick runs for it.
        holder.getView<TextView>(R.id.tv_play).setOnClickListener {
            val lesson = holder.itemView.tag as Lesson
            var list: ArrayList<MrcBookItem>? = null
            if (lesson.flag == 5) {
                try {
                    list = Gson().fromJson(lesson.playList, object : TypeToken<ArrayList<MrcBookItem>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                lesson.play(holder.itemView.context, false, list)
            } else {
                lesson.play(holder.itemView.context, false, null)
            }
            trackPlayClick(lesson)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Lesson) {
        // This must be set on every bind, because both click listeners cast this tag back to
        // Lesson.
        holder.itemView.tag = item
        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        holder.getView<TextView>(R.id.tv_has_read).apply {
            text = String.format(
                resources.getString(
                    R.string.book_has_read
                ), item.playCount.parseToCountStr()
            )
        }
        val tvDuration = holder.getView<TextView>(R.id.tv_lesson_duration)
        val tvPlay = holder.getView<TextView>(R.id.tv_play)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val audio: Audio? = item.audio
        // A missing audio gives a null duration, which is still passed to toDurationStr2 as a
        // nullable receiver.
        tvDuration.text = audio?.longDuration.toDurationStr2()
        // Only the values "willDated" and "paid" show any play control; every other value hides
        // both the label and the animated icon.
        when (Preferences.getMrcOnlineType()) {
            "willDated", "paid"
            -> {
                // The animated icon replaces the label only when the player is not paused and its
                // current track matches this audio id, lesson id and MRC_READING_CLUB type; in
                // every other case the label shows.
                if (!AudioController.get().isPause() &&
                    AudioController.get().isCurrentMusic(audio?._id, item._id, PlayTypeEnum.MRC_READING_CLUB)) {
                    tvPlay.visibility = View.GONE
                    ivPlay.visibility = View.VISIBLE

                    // The GIF comes from the app's assets folder and is loaded again on each bind
                    // in the playing state.
                    GlideApp.with(ivPlay.context)
                        .load("file:///android_asset/audio_play.gif")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivPlay)
                } else {
                    tvPlay.visibility = View.VISIBLE
                    ivPlay.visibility = View.GONE
                }
            }
            else -> {
                tvPlay.visibility = View.GONE
                ivPlay.visibility = View.GONE
            }
        }

        val tvTagTop = holder.getView<TextView>(R.id.tv_tag_top)
        val ivTagNew = holder.getView<ImageView>(R.id.iv_tag_new)
        // Flag 2 shows the image tag, flag 5 shows topTagText in the text tag, and any other flag
        // hides both; every branch sets both views because holders are recycled.
        when (item.flag) {
            2 -> {
                tvTagTop.visibility = View.GONE
                ivTagNew.visibility = View.VISIBLE
            }
            5 -> {
                tvTagTop.visibility = View.VISIBLE
                tvTagTop.text = item.topTagText

                ivTagNew.visibility = View.GONE
            }

            else -> {
                tvTagTop.visibility = View.GONE
                ivTagNew.visibility = View.GONE
            }
        }
        val underLineView = holder.getView<View>(R.id.view_under_line)
        // The divider is hidden only under the row marked isLast.
        if (item.isLast) {
            underLineView.visibility = View.GONE
        } else {
            underLineView.visibility = View.VISIBLE
        }
    }


    /**
     * The event id depends on flag and on whether pageName equals "PaidArea". For flag 1 it is
     * "ClickRBookPlay" or "ClickRPlay", and for flag 5 it is "ClickHLPlay" or "ClickHLBook". An
     * unmatched flag keeps the empty id, and the event is still sent.
     */
    private fun trackPlayClick(lessonBean: Lesson) {
        eventParams.clear()
        var ubEventId = ""
        var rank: String
        val isPaidArea = TextUtils.equals("PaidArea", pageName)
        when (lessonBean.flag) {
            1 -> ubEventId = if (isPaidArea) {
                "ClickRBookPlay"
            } else {
                "ClickRPlay"
            }
            2 -> {
                ubEventId = "ClickNewPlay"
            }

            5 -> {
                ubEventId = if (isPaidArea) {
                    "ClickHLPlay"
                } else {
                    "ClickHLBook"
                }
                rank = lessonBean.topTagText
                // Every non-digit is removed, so a tag like "TOP 3" gives Rank "3" and a tag with
                // no digits gives an empty Rank.
                val p = Pattern.compile("[^0-9]")
                val m = p.matcher(rank)
                rank = m.replaceAll("").trim()
                eventParams["Rank"] = rank
            }
            6 -> ubEventId = "ClickRecPlay"
            else -> {
            }
        }

        eventParams["BookTitle"] = lessonBean.name
        eventParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, ubEventId, eventParams)
    }

    /**
     * This has the same shape as trackPlayClick, but the id ignores pageName: flag 1 gives
     * "ClickRBook", 2 gives "ClickNew", 5 gives "ClickHLBook" plus Rank, 6 gives "ClickRecBook",
     * and any other flag sends an empty id.
     */
    private fun trackBookClick(lessonBean: Lesson) {
        eventParams.clear()
        var ubEventId = ""
        var rank: String
        when (lessonBean.flag) {
            1 -> ubEventId = "ClickRBook"
            2 -> {
                ubEventId = "ClickNew"
            }

            5 -> {
                rank = lessonBean.topTagText
                val p = Pattern.compile("[^0-9]")
                val m = p.matcher(rank)
                rank = m.replaceAll("").trim()
                eventParams["Rank"] = rank
                ubEventId = "ClickHLBook"
            }
            6 -> ubEventId = "ClickRecBook"
            else -> {
            }
        }
        eventParams["BookTitle"] = lessonBean.name
        eventParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, ubEventId, eventParams)
    }


    /**
     * This runs on the main thread, and event types 16, 13, 22 and 23 rebind every row; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            16, 13, 22, 23 ->
                adapter.notifyDataSetChanged()
        }
    }
}
