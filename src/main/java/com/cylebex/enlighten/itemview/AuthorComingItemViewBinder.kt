/*
 * Binds an Author row that pairs a book lesson with its author: book cover, round avatar, lesson
 * name, author name, description and a play control. Click listeners are attached once per holder
 * and find their lesson through view tags that each bind refreshes, so a recycled row acts on its
 * latest item. Which play control shows depends on the stored MRC online type and on whether this
 * lesson's audio is playing. Both clicks send an analytics event tagged with pageName before
 * playing or opening the book.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.view.MrcBookView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorComingItemViewBinder constructor(val pageName: String) : BaseItemViewBinder<Author>() {

    override fun getLayoutId(): Int {
        return R.layout.item_author_coming
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)

        // The tag is set in onBindViewHolder, so this cast assumes the row was bound before it is
        // tapped.
        baseViewHolder.getView<TextView>(R.id.tv_play).setOnClickListener {
            val lesson = it.getTag() as Lesson
            trackPlayClick(lesson)
            lesson.play(it.context, false, null)
        }
        baseViewHolder.itemView.setOnClickListener {
            //点击书籍 埋点
            val lesson = it.getTag() as Lesson
            trackBookClick(lesson)
            MrcBookDetailActivity.start(it.context, (it.getTag() as Lesson)._id, "NRead", null)
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Author) {
        holder.itemView.setTag(item.lesson)

        holder.getView<TextView>(R.id.tv_play).setTag(item.lesson)
        holder.getView<MrcBookView>(R.id.iv_lesson).setImageUrl(item.lesson.cover)

        // RESOURCE caches only the circle-cropped avatar, not the downloaded original.
        GlideApp.with(holder.itemView.context).load(item.avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CircleCrop())
                .into(holder.getView<ImageView>(R.id.iv_author))

        holder.getView<TextView>(R.id.tv_lesson_name).text = item.lesson.name
        holder.getView<TextView>(R.id.tv_author_name).text = item.authorName
        holder.getView<TextView>(R.id.tv_desc).text = item.lesson.desc

        val tvPlay = holder.getView<TextView>(R.id.tv_play)
        val ivPlayPause = holder.getView<ImageView>(R.id.iv_play)
        val audio = item.lesson.audio
        val mrcOnlineType = Preferences.getMrcOnlineType()
        // There are three outcomes. A willDated or paid type with this lesson's audio playing
        // shows the animated asset and hides the text. The same types while idle or paused show
        // the text button. Any other type hides both controls.
        if (mrcOnlineType == "willDated"
                || mrcOnlineType == "paid") {
            if (!AudioController.get().isPause() && AudioController.get().isCurrentMusic(audio?.get_id(), item.lesson._id, PlayTypeEnum.MRC_READING_CLUB)) {
                tvPlay.visibility = View.GONE
                ivPlayPause.visibility = View.VISIBLE
                // ALL keeps both the source and the decoded asset on disk, so repeated binds while
                // playing reuse the cached animation.
                GlideApp.with(ivPlayPause.context).load("file:///android_asset/audio_play.gif").diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPlayPause)
            } else {
                tvPlay.visibility = View.VISIBLE
                ivPlayPause.visibility = View.GONE
            }
        } else {
            tvPlay.visibility = View.GONE
            ivPlayPause.visibility = View.GONE
        }
    }

    /**
     * Redraws every row on the main thread for event types 16, 13, 22 and 23, which re-runs the
     * play-state checks in onBindViewHolder. Other types are ignored. Nothing arrives unless this
     * binder is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            16, 13, 22, 23 -> adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null lesson or a lesson without a name sends a null title.
     */
    fun trackBookClick(lesson: MrcBookItem?) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickBook", "BookTitle", lesson?.name)
    }

    fun trackPlayClick(lesson: MrcBookItem?) {
        BuryDataManager.getInstance().eventUb(pageName, "ClickPlay", "BookTitle", lesson?.name)
    }

}
