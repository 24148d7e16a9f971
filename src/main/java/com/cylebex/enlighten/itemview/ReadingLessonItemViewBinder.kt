/*
 * Binds Lesson rows with two click targets that both read the bound lesson from the row's tag: the
 * row opens the detail screen and the play label starts playback. The lesson's flag picks the
 * badge shown, the analytics event name sent, and, for flag 5, whether playList JSON is parsed
 * into MrcBookItem entries for the detail screen or player. Each bind asks AudioController whether
 * this lesson is playing, to swap the label for an animated icon, and onMessageEvent redraws the
 * adapter on some event types so that state stays current.
 */
package com.cylebex.enlighten.itemview

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.model.MessageEvent
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.view.MrcBookView
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReadingLessonItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Lesson>() {

    /**
     * Shared by trackClick and trackPlayClick; each clears it first, so values from one click
     * never carry into the next event.
     */
    private val eventParams = ArrayMap<String, Any>()

    override fun getLayoutId(): Int {
        return R.layout.item_reading_lesson
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        holder.itemView.setOnClickListener { v ->
            val lesson = v.tag as Lesson
            var mrcData: ArrayList<MrcBookItem>? = null
            // Flag 5 lessons carry their play list as JSON
            if (lesson.flag == 5) {
                try {
                    // A malformed playList lands in the catch below and leaves mrcData null; the
                    // detail screen still opens, only without the parsed list.
                    mrcData = Gson().fromJson(lesson.playList, object : TypeToken<ArrayList<MrcBookItem>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MrcBookDetailActivity.start(v.context, lesson._id, "NRead",mrcData)
            } else {
                MrcBookDetailActivity.start(v.context, lesson._id, "NRead", null)
            }
            trackClick(lesson)
        }
        val play = (holder.getView(R.id.tv_play) as TextView)
        play.setOnClickListener {
            // Reads holder.itemView's tag because this listener sits on the play label, whose own
            // tag is never set.
            val lesson = holder.itemView.tag as Lesson
            var mrcData: ArrayList<MrcBookItem>? = null
            if (lesson.flag == 5) {
                try {
                    mrcData = Gson().fromJson(lesson.playList, object : TypeToken<ArrayList<MrcBookItem>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // For flags other than 5, or when parsing failed, mrcData is null here.
            play(lesson as MrcBookItem, holder.itemView.context, false, mrcData)
            trackPlayClick(lesson)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, lessonBean: Lesson) {
        holder.itemView.tag = lessonBean
        (holder.getView(R.id.iv_book) as MrcBookView).setImageUrl(lessonBean.cover)
        (holder.getView(R.id.tv_book_name) as TextView).text = lessonBean.name
        (holder.getView(R.id.tv_book_des) as TextView).text = lessonBean?.desc
        (holder.getView(R.id.tv_has_read) as TextView).text = String.format(holder.itemView.context.resources.getString(R.string.book_has_read), parseToCountStr(lessonBean.playCount))

        val llDuration = holder.getView(R.id.tv_lesson_duration) as TextView
        val tvPlay = holder.getView(R.id.tv_play) as TextView
        val ivPlay = holder.getView(R.id.iv_play) as ImageView
        val audioBean = lessonBean?.audio
        llDuration.text = toDurationStr2(audioBean?.longDuration)
        // The first label is used when there is no audio or audioType is anything but 0; the
        // second only for audioType 0.
        tvPlay.text = if (audioBean == null || audioBean?.audioType != 0) "播放" else "试听"

        val controller = AudioController.get()
        val isPause = controller.isPause
        val audioId = audioBean?._id
        // The animated icon shows only while playback is not paused and the current track matches
        // both this audio id and this lesson id under PlayTypeEnum.MRC_READING_CLUB; both branches
        // set both views because recycled rows keep earlier visibility.
        if (!isPause && AudioController.get().isCurrentMusic(audioId, lessonBean._id, PlayTypeEnum.MRC_READING_CLUB)) {
            tvPlay.visibility = View.GONE
            ivPlay.visibility = View.VISIBLE
            GlideApp.with(ivPlay.context).load("file:///android_asset/audio_play.gif").diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPlay)
        } else {
            tvPlay.visibility = View.VISIBLE
            ivPlay.visibility = View.GONE
        }


        val flag = lessonBean.flag
        val tvTopTag = holder.getView(R.id.tv_tag_top) as TextView
        val ivTagNew = holder.getView(R.id.iv_tag_new) as ImageView
        // Every branch sets both badges, since a recycled holder may still show a previous row's
        // badge: flag 2 shows the new icon, flag 5 the top tag with topTagText, and any other flag
        // hides both.
        when (flag) {
            1 -> {
                tvTopTag.visibility = View.GONE
                ivTagNew.visibility = View.GONE
            }
            2 -> {
                tvTopTag.visibility = View.GONE
                ivTagNew.visibility = View.VISIBLE
            }
            5 -> {
                tvTopTag.visibility = View.VISIBLE
                tvTopTag.text = lessonBean.topTagText
                ivTagNew.visibility = View.GONE
            }
            else -> {
                tvTopTag.visibility = View.GONE
                ivTagNew.visibility = View.GONE
            }
        }
        holder.getView(R.id.view_under_line).visibility = if (lessonBean.isLast) View.GONE else View.VISIBLE
    }

    private fun trackClick(lesson: Lesson) {
        var clickEvent: String = ""
        eventParams.clear()
        when (lesson.flag) {
            1 -> clickEvent = "ClickRBook"
            2 -> clickEvent = "ClickNew"
            5 -> {
                clickEvent = "ClickHLBook"
                // Strips every non-digit so only the number is sent, e.g. a topTagText of "TOP 3"
                // gives Rank "3".
                val rank = Pattern.compile("[^0-9]").matcher(lesson.topTagText).replaceAll("")
                eventParams.put("Rank", rank.trim())
            }
            6 -> clickEvent = "ClickRecBook"
        }
        eventParams["BookTitle"] = lesson.name
        // Added after BookTitle and Rank, so page parameters with the same keys overwrite them.
        eventParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, clickEvent, eventParams)
    }

    /**
     * Same flow as trackClick with play-specific names for flags 1, 2 and 6; flag 5 sends the same
     * event name as a row click, plus Rank.
     */
    private fun trackPlayClick(lesson: Lesson) {
        var clickEvent: String = ""
        eventParams.clear()
        when (lesson.flag) {
            1 -> clickEvent = "ClickRPlay"
            2 -> clickEvent = "ClickNewPlay"
            5 -> {
                clickEvent = "ClickHLBook"
                val rank = Pattern.compile("[^0-9]").matcher(lesson.topTagText).replaceAll("")
                eventParams.put("Rank", rank.trim())
            }
            6 -> clickEvent = "ClickRecPlay"
        }
        eventParams["BookTitle"] = lesson.name
        eventParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, clickEvent, eventParams)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) = when (event.type) {
        16, 13, 22, 23 ->
            adapter.notifyDataSetChanged()
        else -> {
        }
    }
}
