/*
 * Pages a copy of AlbumPickerActivity.localMediaList in a ViewPager2, opened at the given
 * position. Selection state lives in PublishRepository.choseMediaList and hasVideo, so picks made
 * here are the album's picks. One ExoPlayer serves all pages: togglePlay binds it to the tapped
 * page's TextureView, and each page change stops it and clears its item. Both back and the next
 * button finish with RESULT_OK.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish.PublishRepository
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.util.ToastUtils

/**
 * Full-screen preview of the media of the album's current folder (AlbumPickerActivity's
 * localMediaList), opened at the tapped one. The number in the corner picks or unpicks the page
 * shown, with the album's rules (at most DEFAULT_MAX_COUNT, one video); the result tells the
 * album to refresh.
 */
class AlbumPreviewActivity : BaseActivity() {

    companion object {
        /**
         * The request code the album receives its result under; it is used only when started from
         * an Activity.
         */
        const val REQUEST_CODE = 1001

        @JvmStatic
        fun startForResult(context: Context, position: Int) {
            val intent = Intent(context, AlbumPreviewActivity::class.java)
            intent.putExtra("position", position)
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                // A non-Activity context cannot receive a result, so the screen starts in a new
                // task and no result comes back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun getPageName(): String = ""

    /**
     * One player for every page; REPEAT_MODE_ALL loops the single video it holds.
     */
    lateinit var player: ExoPlayer
    private lateinit var viewPager: ViewPager2
    private lateinit var tvNext: TextView
    private val mediaList = ArrayList<Media>()
    /**
     * Kept so they can be removed before the player is bound to another page's holder; without
     * that, earlier pages would still receive player events.
     */
    private var playStateListener: Player.Listener? = null
    private var videoSizeListener: Player.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_preview)
        player = ExoPlayer.Builder(this).build()
        player.repeatMode = Player.REPEAT_MODE_ALL
        // The list is copied but the Media objects are shared, so the selectedIndex values set
        // here are seen by the album.
        mediaList.addAll(AlbumPickerActivity.localMediaList)
        viewPager = findViewById(R.id.viewpager_preview)!!
        tvNext = findViewById(R.id.tv_next)!!
        viewPager.adapter = PreviewAdapter(this, mediaList)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // the player follows the page in view
                player.stop()
                player.clearMediaItems()
            }
        })
        val position = intent.getIntExtra("position", 0)
        // An out-of-range position leaves the pager on page 0.
        if (position in mediaList.indices) {
            viewPager.setCurrentItem(position, false)
        }
        tvNext.setOnClickListener { finishWithResult() }
        updateNextButton()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onStop() {
        super.onStop()
        // Only paused here; the player is released in onDestroy.
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    private fun finishWithResult() {
        // The result is always OK with an empty intent, since the selection itself is already in
        // PublishRepository.
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun updateNextButton() {
        val size = PublishRepository.choseMediaList.size
        tvNext.text = if (size > 0) "继续($size)" else "继续"
    }

    /**
     * Picks or unpicks media, keeping the selection numbered 1..n.
     */
    fun toggleSelection(media: Media) {
        val selected = PublishRepository.choseMediaList
        // Tapping an already picked item unpicks it; removing the video frees the single video
        // slot.
        if (selected.contains(media)) {
            selected.remove(media)
            if (media.mediaType == 3) {
                PublishRepository.hasVideo = false
            }
        } else {
            // The count limit is checked before the video rule, so with the limit reached, tapping
            // a video shows the count message.
            if (selected.size >= PublishRepository.DEFAULT_MAX_COUNT) {
                ToastUtils.showCustomShortMessage("最多只能选择${PublishRepository.DEFAULT_MAX_COUNT}个")
                return
            }
            if (media.mediaType == 3) {
                if (PublishRepository.hasVideo) {
                    ToastUtils.showCustomShortMessage("仅可选择 1 条视频哦~")
                    return
                }
                PublishRepository.hasVideo = true
            }
            selected.add(media)
        }
        // Renumbers from 1; for example, with a, b and c picked, unpicking b gives a=1 and c=2.
        for (i in selected.indices) {
            selected[i].selectedIndex = i + 1
        }
        // An unpicked item gets indexOf -1, so its selectedIndex becomes 0.
        media.selectedIndex = selected.indexOf(media) + 1
        // Every page rebinds, so every number and badge colour matches the new order.
        viewPager.adapter?.notifyDataSetChanged()
        updateNextButton()
    }

    /**
     * Plays the video of holder's page, or pauses it when it is already playing.
     */
    fun togglePlay(holder: PreviewAdapter.PreviewVpViewHolder, media: Media) {
        // Pausing keeps the media item, so the next tap goes straight to play and resumes without
        // preparing again.
        if (player.currentMediaItem != null && player.isPlaying) {
            player.pause()
            return
        }
        if (player.currentMediaItem == null) {
            // On the first play after a page change, the old listeners are removed, new ones are
            // tied to this holder, and the video draws on this page's TextureView.
            playStateListener?.let { player.removeListener(it) }
            videoSizeListener?.let { player.removeListener(it) }
            playStateListener = PreviewPlayStateListener(holder).also { player.addListener(it) }
            videoSizeListener = PreviewVideoSizeListener(holder).also { player.addListener(it) }
            player.setVideoTextureView(holder.videoViewPreview)
            player.setMediaItem(MediaItem.fromUri(Uri.parse(media.fileUri)))
            player.prepare()
        }
        player.play()
    }

    class PreviewAdapter(private val activity: AlbumPreviewActivity, private val mediaList: List<Media>) :
        RecyclerView.Adapter<PreviewAdapter.PreviewVpViewHolder>() {

        class PreviewVpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val pvPreview: ImageView = itemView.findViewById(R.id.pv_preview)!!
            val tvNum: TextView = itemView.findViewById(R.id.tv_num)!!
            val ivVideoPlay: ImageView = itemView.findViewById(R.id.video_play)!!
            val videoViewPreview: TextureView = itemView.findViewById(R.id.video_view_preview)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewVpViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album_preview, parent, false)
            return PreviewVpViewHolder(view)
        }

        override fun onBindViewHolder(holder: PreviewVpViewHolder, position: Int) {
            val media = mediaList[position]
            Glide.with(holder.pvPreview).load(Uri.parse(media.fileUri)).into(holder.pvPreview)
            val index = PublishRepository.choseMediaList.indexOf(media)
            // The number comes from the position in choseMediaList; after toggleSelection it
            // equals selectedIndex.
            holder.tvNum.text = if (index >= 0) (index + 1).toString() else ""
            (holder.tvNum.background?.mutate() as? GradientDrawable)?.setColor(
                ContextCompat.getColor(holder.tvNum.context, if (index >= 0) R.color.color_fb8e33 else R.color.color_4c333333)
            )
            holder.tvNum.setOnClickListener { activity.toggleSelection(media) }
            // mediaType 3 is treated as video, as in toggleSelection; only videos show the play
            // button and the texture view.
            if (media.mediaType == 3) {
                holder.ivVideoPlay.visibility = View.VISIBLE
                holder.videoViewPreview.visibility = View.VISIBLE
                holder.ivVideoPlay.setOnClickListener { activity.togglePlay(holder, media) }
            } else {
                holder.ivVideoPlay.visibility = View.GONE
                holder.videoViewPreview.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = mediaList.size
    }
}
