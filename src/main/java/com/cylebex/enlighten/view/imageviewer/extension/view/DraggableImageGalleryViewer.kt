/*
 * A FrameLayout that overlays a page label and a close button on a ViewPager.
 * showImagesWithAnimator installs a new GalleryAdapter for the given list. The adapter builds each
 * page on demand, either as a VideoPlayerView registered in videoViewCache under its index, or as
 * a zoomable PhotoView page with an optional product bar. Page changes resume the selected player
 * and pause the others, and destroyItem releases a player when its page is dropped.
 * closeWithAnimator pauses the current player, fades out once, and only then calls closeViewer.
 */
package com.cylebex.enlighten.view.imageviewer.extension.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.OnBuryListener
import com.cylebex.enlighten.view.imageviewer.extension.entities.DraggableImageInfo
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.VideoPlayerView
import com.github.chrisbanes.photoview.PhotoView

/**
 * Full-screen gallery of images and videos on black, paged sideways, with the page count on top
 * and, for a product, its name, price and an add-to-cart button at the bottom. A tap on an image
 * or the close button fades the gallery out and asks the listener to close it. The players of the
 * video pages are kept in videoViewCache by page index.
 */
class DraggableImageGalleryViewer(
    context: Context,
    private val pageName: String,
    private val buryListener: OnBuryListener
) : FrameLayout(context) {

    /**
     * addToCart comes from the product bar's button. closeViewer is called when the fade-out in
     * closeWithAnimator ends.
     */
    interface ActionListener {
        fun addToCart()
        fun closeViewer()
    }

    var actionListener: ActionListener? = null

    /**
     * Keyed by page index. createVideoPage fills it, and destroyItem releases and removes entries,
     * so it holds only players for pages the pager still keeps.
     */
    val videoViewCache = SparseArray<VideoPlayerView>()

    private val viewPager = ViewPager(context)
    private val pageTxt = TextView(context)
    private var images: List<DraggableImageInfo> = emptyList()
    /**
     * Set by the first close so that further taps start no second fade. It is cleared when a new
     * list is shown.
     */
    private var closing = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val margin = ScreenUtils.dp2px(16f)
        pageTxt.setTextColor(Color.WHITE)
        pageTxt.textSize = 15f
        addView(pageTxt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            // The status bar height is added so the label sits below the status bar. The close
            // button uses half the margin.
            topMargin = ScreenUtils.getStatusBarHeight() + margin
        })
        val closeTxt = TextView(context)
        closeTxt.text = "✕"
        closeTxt.setTextColor(Color.WHITE)
        closeTxt.textSize = 20f
        closeTxt.setPadding(margin, margin / 2, margin, margin / 2)
        closeTxt.setOnClickListener { closeWithAnimator() }
        addView(closeTxt, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START).apply {
            topMargin = ScreenUtils.getStatusBarHeight() + margin / 2
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePageTxt(position)
                // only the page in view plays
                for (i in 0 until videoViewCache.size()) {
                    val key = videoViewCache.keyAt(i)
                    val video = videoViewCache.valueAt(i)
                    if (key == position) video.onResume() else video.onPause()
                }
            }
        })
    }

    fun getCurrentPage(): Int = viewPager.currentItem

    /**
     * Null when the current page is an image or its player has been released.
     */
    fun getCurrentVideoView(): VideoPlayerView? = videoViewCache.get(viewPager.currentItem)

    /**
     * Shows images from page index, fading the gallery in.
     */
    fun showImagesWithAnimator(images: List<DraggableImageInfo>, index: Int) {
        this.images = images
        closing = false
        viewPager.adapter = GalleryAdapter()
        // The index is clamped into range: 5 images with index 7 open page 4, and an empty list
        // opens page 0.
        val page = index.coerceIn(0, (images.size - 1).coerceAtLeast(0))
        viewPager.setCurrentItem(page, false)
        updatePageTxt(page)
        // Alpha is reset to 0 so the fade always starts from invisible, even if the gallery was
        // already showing.
        alpha = 0f
        animate().alpha(1f).setDuration(ANIM_DURATION).start()
    }

    /**
     * Fades the gallery out, then asks the listener to close it. False when nothing is shown, so
     * the caller closes at once.
     */
    fun closeWithAnimator(): Boolean {
        // An empty list gives false. A close already fading reports true without starting again.
        if (images.isEmpty()) return false
        if (closing) return true
        closing = true
        // The current video is paused before the fade, so it stops at once rather than after the
        // animation.
        getCurrentVideoView()?.onPause()
        animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
            actionListener?.closeViewer()
        }.start()
        return true
    }

    private fun updatePageTxt(position: Int) {
        // A single page hides the label. Page index 2 of 5 shows "3/5".
        pageTxt.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        pageTxt.text = "${position + 1}/${images.size}"
    }

    private fun createVideoPage(position: Int, info: DraggableImageInfo): View {
        val videoView = VideoPlayerView(context)
        videoView.setTag(R.id.tag_page_name, pageName)
        // Only the page that is current when built may autoplay, so neighbouring pages the pager
        // builds ahead start paused. info.position is passed as the start point.
        videoView.playWithModel(PlayerModel("", "video", info.thumbnailImg, info.title, info.videoUrl, false, null),
            info.autoPlay && position == viewPager.currentItem, info.position)
        videoView.mute = info.muted
        // It is stored under the page index so that onPageSelected and destroyItem can find it.
        videoViewCache.put(position, videoView)
        return videoView
    }

    private fun createImagePage(info: DraggableImageInfo): View {
        val page = FrameLayout(context)
        val photoView = PhotoView(context)
        page.addView(photoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val progressBar = ProgressBar(context)
        page.addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // A tap anywhere on the photo closes the gallery.
        photoView.setOnPhotoTapListener { _, _, _ -> closeWithAnimator() }
        val thumbnail = Glide.with(photoView).load(info.thumbnailImg)
        // The thumbnail request is attached only when thumbnailImg is non-empty, and it shows
        // until originImg arrives.
        Glide.with(photoView)
            .load(info.originImg)
            .thumbnail(if (info.thumbnailImg.isEmpty()) null else thumbnail)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks hide the spinner and return false, so Glide still puts the result
                // or error into the view.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(photoView)
        // The product bar appears only on image pages, and only when price is non-empty.
        if (info.price.isNotEmpty()) {
            page.addView(createProductBar(info), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        return page
    }

    private fun createProductBar(info: DraggableImageInfo): View {
        val padding = ScreenUtils.dp2px(16f)
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding(padding, padding, padding, padding * 2)
        val nameTxt = TextView(context)
        nameTxt.setTextColor(Color.WHITE)
        nameTxt.textSize = 14f
        nameTxt.maxLines = 2
        nameTxt.text = info.title
        // The name takes the width left after the price and button, which keep their own widths.
        bar.addView(nameTxt, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val priceTxt = TextView(context)
        priceTxt.setTextColor(Color.parseColor("#FB8E33"))
        priceTxt.textSize = 16f
        priceTxt.text = "¥${info.price}"
        priceTxt.setPadding(padding / 2, 0, padding / 2, 0)
        bar.addView(priceTxt)
        val addToCartTxt = TextView(context)
        addToCartTxt.setTextColor(Color.WHITE)
        addToCartTxt.textSize = 14f
        addToCartTxt.text = "加入购物车"
        addToCartTxt.setBackgroundColor(Color.parseColor("#FB8E33"))
        addToCartTxt.setPadding(padding, padding / 2, padding, padding / 2)
        addToCartTxt.setOnClickListener { actionListener?.addToCart() }
        bar.addView(addToCartTxt)
        return bar
    }

    private inner class GalleryAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val info = images[position]
            // isVideo also requires a non-empty videoUrl. A "video" entry without one is built as
            // an image page.
            val page = if (info.isVideo()) createVideoPage(position, info) else createImagePage(info)
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only video pages have a cache entry; image pages are simply removed.
            videoViewCache.get(position)?.let {
                it.release()
                videoViewCache.remove(position)
            }
            container.removeView(`object` as View)
        }
    }

    companion object {
        private const val ANIM_DURATION = 200L
    }
}
