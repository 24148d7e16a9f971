/*
 * Renders reading-club lesson rows with cover, text, play count, duration and a play control, and
 * opens the book detail screen on tap. Click listeners are attached once per holder and read the
 * current Lesson from the view tag that onBindViewHolder sets. The play control depends on a
 * stored preference and the shared AudioController, and onMessageEvent rebinds every row for four
 * event types so that state is read again.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.view.MrcBookView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReadingUploadItemViewBinder(private val pageName: String) : BaseItemViewBinder<Lesson>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener {
            // The holder is reused for different lessons, so the lesson is read from the tag at
            // click time rather than captured when the listener is created.
            val lesson = holder.itemView.tag as Lesson
            MrcBookDetailActivity.start(holder.itemView.context, lesson._id, "NRead", null)
            recordBookClick(lesson)
        }
        holder.getView<TextView>(R.id.tv_play).setOnClickListener {
            val lesson = holder.itemView.tag as Lesson
            lesson.play(holder.itemView.context, false, null)
        }
        return holder
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_upload_new
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Lesson) {
        // Must be set first: both click listeners cast this tag back to Lesson.
        holder.itemView.tag = item

        holder.getView<MrcBookView>(R.id.iv_book).setImageUrl(item.cover)
        holder.getView<TextView>(R.id.tv_book_name).text = item.name
        holder.getView<TextView>(R.id.tv_book_des).text = item.desc
        val hasReadTv = holder.getView<TextView>(R.id.tv_has_read)
        hasReadTv.text = hasReadTv.context.resources.getString(R.string.book_has_read)
                .format(item.playCount.parseToCountStr())
        val durationTv = holder.getView<TextView>(R.id.tv_lesson_duration)
        val playTv = holder.getView<TextView>(R.id.tv_play)
        val playImg= holder.getView<ImageView>(R.id.iv_play)

        val audio = item.audio
        durationTv.text = audio?.longDuration.toDurationStr2()
        val mrcOnlineType = Preferences.getMrcOnlineType()
        // Only the "willDated" and "paid" online types get a play control; any other value, null
        // included, hides both the text button and the animated icon.
        if ("willDated" != mrcOnlineType && "paid" != mrcOnlineType) {
            playTv.visibility = View.GONE
            playImg.visibility = View.GONE
        } else {
            val isPause = AudioController.get().isPause
            val audioId = audio?.get_id()
            // A row counts as playing only when the player is not paused and the current track
            // matches this audio id, this lesson id and the reading-club play type; otherwise the
            // play text is shown.
            if (!isPause && AudioController.get().isCurrentMusic(audioId, item._id, PlayTypeEnum.MRC_READING_CLUB)) {
                playTv.visibility = View.GONE
                playImg.visibility = View.VISIBLE
                GlideApp.with(playImg.context)
                        .load("file:///android_asset/audio_play.gif")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(playImg)
            }else {
                playTv.visibility = View.VISIBLE
                playImg.visibility = View.GONE
            }
        }
        val lineView = holder.getView<View>(R.id.view_under_line)
        // Both branches set visibility because a recycled view keeps the previous row's divider
        // state.
        if (item.isLast) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Any of these four types triggers a full rebind, which re-runs the play-state check
            // for every row; other types are ignored.
            16, 13, 22, 23 -> {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun recordBookClick(lesson: Lesson) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", "BookTitle", lesson.name)
    }


}
