/*
 * A square FrameLayout that overlays a page-count label on a ViewPager. refresh installs a fresh
 * ResourceAdapter. Its instantiateItem builds a video page or a picture page and records the video
 * page's player in videoView. destroyItem and refresh release that player, and leaving page 0
 * pauses it. inListView is read only when a video page is built, so setIsInListView has to be
 * called before refresh for it to take effect on that list.
 */
package com.cylebex.enlighten.view.buyershow

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.BuyershowInfo
import com.cylebex.enlighten.util.toPlayerModel
import com.cylebex.videoplayer.VideoPlayerView

/**
 * The pictures and video of one buyer show, paged side by side in a square, with a "1/3" page
 * count in the corner. Only the first page can be a video. On a detail page the video starts by
 * itself; in a list (setIsInListView(true)) it starts when its play button is tapped.
 */
class BuyershowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onStart fires right after startVideo begins playback. onPause fires when the pager leaves
     * page 0 while the player is playing.
     */
    interface VideoLifecycleListener {
        fun onStart(videoView: VideoPlayerView)
        fun onPause(videoView: VideoPlayerView)
    }

    private val viewPager = ViewPager(context)
    private val pageTxt = TextView(context)
    /**
     * The list last passed to refresh, which backs both the count label and getBuyershowResources.
     * Null counts as zero pages.
     */
    private var resources: List<BuyershowInfo.Resource>? = null
    private var inListView = false
    private var videoLifecycleListener: VideoLifecycleListener? = null

    /**
     * The player of the video page, null while the show has no video.
     */
    var videoView: VideoPlayerView? = null
        private set

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pageTxt.setTextColor(Color.WHITE)
        pageTxt.textSize = 12f
        pageTxt.setBackgroundColor(Color.parseColor("#66000000"))
        val padding = ScreenUtils.dp2px(6f)
        // The label padding is a third as tall as it is wide, and its corner margin is twice the
        // padding. For example, if dp2px(6f) gives 18, the padding is 18 px on the sides and 6 px
        // top and bottom, with a 36 px margin.
        pageTxt.setPadding(padding, padding / 3, padding, padding / 3)
        addView(pageTxt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(0, 0, padding * 2, padding * 2)
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePageTxt(position)
                // leaving the video page pauses it
                videoView?.let {
                    // The video can only be page 0, so any other page means it has been left. The
                    // isPlaying check keeps the listener from hearing onPause for a player that is
                    // stopped or not yet started.
                    if (position != 0 && it.isPlaying) {
                        it.onPause()
                        videoLifecycleListener?.onPause(it)
                    }
                }
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // square: as high as it is wide
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is replaced by the width, measured EXACTLY. A width of 1080 gives a
        // height of 1080, and the pager and label are measured into that square.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
    }

    fun enableCorner() {
        val radius = ScreenUtils.dp2px(8f).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is built from the view's current size each time it is requested, so
                // the rounded corners follow resizes. clipToOutline then clips the pager and label
                // to it.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    fun setIsInListView(inListView: Boolean) {
        this.inListView = inListView
    }

    fun setVideoLifecycleListener(listener: VideoLifecycleListener?) {
        videoLifecycleListener = listener
    }

    fun getBuyershowResources(): List<BuyershowInfo.Resource>? = resources

    /**
     * Shows resources from the first page; the player of an earlier video is released.
     */
    fun refresh(resources: List<BuyershowInfo.Resource>?) {
        // videoView is cleared before the new adapter replaces the old one. When the pager drops
        // the old pages, the old adapter's destroyItem then finds no matching player and releases
        // nothing a second time.
        videoView?.release()
        videoView = null
        this.resources = resources
        // A null list becomes an empty adapter: no pages, and a count of 0 that hides the label.
        viewPager.adapter = ResourceAdapter(resources ?: emptyList())
        viewPager.currentItem = 0
        // The label is set here directly, so it is right for the new list without relying on a
        // page-selected event.
        updatePageTxt(0)
    }

    private fun updatePageTxt(position: Int) {
        val count = resources?.size ?: 0
        // With zero or one resource the label is hidden. Three resources on index 1 show "2/3".
        pageTxt.visibility = if (count > 1) View.VISIBLE else View.GONE
        pageTxt.text = "${position + 1}/$count"
    }

    private fun startVideo(player: VideoPlayerView, resource: BuyershowInfo.Resource) {
        player.playWithModel(resource.toPlayerModel())
        videoLifecycleListener?.onStart(player)
    }

    private inner class ResourceAdapter(private val data: List<BuyershowInfo.Resource>) : PagerAdapter() {

        override fun getCount(): Int = data.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val resource = data[position]
            val inflater = LayoutInflater.from(container.context)
            val itemView: View
            // Only index 0 with type "video" becomes a player. A "video" resource at any other
            // index is shown as a picture with its play icon.
            if (position == 0 && "video" == resource.type) {
                itemView = inflater.inflate(R.layout.item_buyer_show_video, container, false)
                val player = itemView.findViewById<VideoPlayerView>(R.id.videoView)!!
                val coverImg = itemView.findViewById<ImageView>(R.id.coverImg)!!
                val playBtn = itemView.findViewById<View>(R.id.playBtn)!!
                Glide.with(coverImg).load(resource.cover).into(coverImg)
                // This overwrites any earlier player. It is the one that onPageSelected pauses and
                // destroyItem releases.
                videoView = player
                // In a list, the cover and play button stay until either one is tapped; the tap
                // hides both and starts playback. Otherwise playback starts as soon as the page is
                // built.
                if (inListView) {
                    val start = View.OnClickListener {
                        coverImg.visibility = View.GONE
                        playBtn.visibility = View.GONE
                        startVideo(player, resource)
                    }
                    playBtn.setOnClickListener(start)
                    coverImg.setOnClickListener(start)
                } else {
                    coverImg.visibility = View.GONE
                    playBtn.visibility = View.GONE
                    startVideo(player, resource)
                }
            } else {
                itemView = inflater.inflate(R.layout.item_buyer_show_pic, container, false)
                val img = itemView.findViewById<ImageView>(R.id.img)!!
                itemView.findViewById<View>(R.id.playIcon)?.visibility =
                    if ("video" == resource.type) View.VISIBLE else View.GONE
                // url is preferred. The cover is loaded when url is null or empty.
                Glide.with(img).load(if (resource.url.isNullOrEmpty()) resource.cover else resource.url).into(img)
            }
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            // Only the page holding the recorded player releases it; picture pages are just
            // removed.
            if (videoView != null && view.findViewById<VideoPlayerView>(R.id.videoView) == videoView) {
                videoView?.release()
                videoView = null
            }
            container.removeView(view)
        }
    }
}
