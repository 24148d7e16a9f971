/*
 * Binds a two-page ViewPager card with a morning page (0) and a night page (1) to a HelloBean.
 * Each page shows up to three album names and a play button for that section. onBindViewHolder
 * builds a new inner PagerAdapter only when a different item reaches the pager. It picks the
 * starting page from the calibrated server time and sets pager margins through applyPageMargins,
 * which also runs on every page change. The adapter registers with EventBus and keeps references
 * to both inflated pages, so playback events can recolor track names and switch the play labels
 * without rebuilding the pages.
 */
package com.cylebex.enlighten.itemview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.vip.HelloBean
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.TimeCalibrator
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HelloViewBinder(private val onMusicHomeItemViewClickListener: OnMusicHomeItemViewClickListener) : BaseItemViewBinder<HelloBean>() {

    private var currentItem: HelloBean? = null
    private val innerMargin = ScreenUtils.dp2px(50f)

    private val smallMargin = ScreenUtils.dp2px(5f)

    private val mediumMargin = ScreenUtils.dp2px(15f)

    private val morningTextColor = Color.parseColor("#ffffff")

    private val nightTextColor = Color.parseColor("#ffffff")

    private val morningImageBackground = R.drawable.shape_rect_gradient_f0c65e_f5f9a15e_r8

    private val nightImageBackground = R.drawable.shape_rect_gradient_0c163d_f50f1355_r8

    private val nightCardBackground = R.drawable.shape_rect_solid_313647_r8

    private val morningCardBackground = R.drawable.shape_rect_solid_daad65_r8

    /**
     * The wide 50dp margin goes on the side facing the other page, and the narrow one on the outer
     * edge. Page 0 gets left 5dp and right 50dp; page 1 gets left 50dp and right 15dp. Assigning
     * layoutParams back makes the pager lay out again with the new margins.
     */
    private fun applyPageMargins(position:Int, pager: ViewPager) {
        val layoutParams = pager.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0) {
            layoutParams.rightMargin = innerMargin
            layoutParams.leftMargin = smallMargin
        } else {
            layoutParams.leftMargin = innerMargin
            layoutParams.rightMargin = mediumMargin
        }
        pager.layoutParams = layoutParams
    }

    // Page 0 (morning) between 4:00 and 19:59 server time, otherwise page 1 (night)
    private fun selectCurrentPage(pager: ViewPager) {
        // Example: a server time at 21:00 gives hour 21, which is outside 4..19, so the inner
        // value is 0 and 1 xor 0 selects page 1. The hour is read in the device's default time
        // zone. Without time info the pager starts on page 0.
        val targetPosition = TimeCalibrator.getInstance().getCurrentTimeInfo()?.let {
            Calendar.getInstance().run {
                timeInMillis = it.serTime ?: 0L
                if (get(Calendar.HOUR_OF_DAY) in 4..19) 1 else 0
            }.let {
                 1 xor it
            }
        } ?: 0
        // Margins are set before currentItem because selecting page 0 on a fresh pager may not
        // fire onPageSelected, so the listener cannot be relied on for the first layout.
        applyPageMargins(targetPosition, pager)
        pager.currentItem = targetPosition
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: HelloBean) {
        // Identity check per pager: re-binding the same instance to the same pager skips the setup
        // below, so no second page listener is added and no new adapter (which registers with
        // EventBus) is built.
        val pager = holder.getView<ViewPager>(R.id.viewPager)
        val boundItem = pager.getTag(R.id.viewPager)
        if (boundItem !== item) {
            pager.offscreenPageLimit = 2
            // The listener is added only on the very first bind of this pager, when its tag is
            // still null, so each pager holds exactly one.
            if (boundItem == null) pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    applyPageMargins(position, pager)
                }
            })
            (pager.parent as ViewGroup).clipChildren = false
            (pager.adapter as? PagerAdapter)?.let { EventBus.getDefault().unregister(it) }
            pager.adapter = PagerAdapter(item)
            pager.setTag(R.id.viewPager, item)
            selectCurrentPage(pager)
            // Requests one more layout 100ms later, after the margins and current page have been
            // applied.
            pager.postDelayed({ pager.requestLayout() }, 100)
            currentItem = item
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_music_say_hello
    }

    /**
     * Registers itself with EventBus on construction, and only the binder's rebind path
     * unregisters it. It has a fixed count of 2 pages.
     */
    inner class PagerAdapter constructor(private val helloBean: HelloBean) : androidx.viewpager.widget.PagerAdapter() {
        var morningView: View? = null
        var nightView: View? = null
        /**
         * Snapshot of the player state, used to color track names when a page is inflated; it is
         * replaced on each relevant MessageEvent.
         */
        var globalMusicInfo: GlobalMusicInfo? = AudioController.get().getMusicInfo()

        init {
            EventBus.getDefault().register(this)
        }

        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.page_music_gallery_say_hello, container, false)
            // Each page is 55dp narrower than the screen, so part of the neighbouring page can
            // show beside it.
            view.layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(55f)
            val imageView = view.findViewById<ImageView>(R.id.helloImg)
            imageView.setImageResource(if (position == 0) R.drawable.ic_good_morning else R.drawable.ic_good_evening)
            imageView.setBackgroundResource(if (position == 0) morningImageBackground else nightImageBackground)

            val rootView = view.findViewById<ConstraintLayout>(R.id.cl_say_hello)
            rootView.setBackgroundResource(if (position == 0) morningCardBackground else nightCardBackground)

            val data = if (position == 0) helloBean.morning.album else helloBean.night.album
            view.findViewById<TextView>(R.id.helloTitle).let {
                it.text = if (position == 0) "宝贝早安" else "宝贝晚安"
                it.setTextColor(if (position == 0) morningTextColor else nightTextColor)
            }


            val tvPlay = view.findViewById<TextView>(R.id.tv_play)
            val ivPlay = view.findViewById<ImageView>(R.id.iv_play)

            val albumId = if (position == 0) helloBean.morning._id else helloBean.night._id
            // The button shows the play label unless the player is not paused and the current
            // album is this page's section id; only then does it show the playing label and pause
            // icon.
            if (AudioController.get().isPause() || !AudioController.get().isCurrentAlbum(albumId, PlayTypeEnum.MUSIC_INFO)) {
                ivPlay.setImageResource(R.drawable.icon_player_play)
                tvPlay.text = "播放"
            } else {
                tvPlay.text = "播放中"
                ivPlay.setImageResource(R.drawable.icon_player_pause)
            }
            listOf(view.findViewById<TextView>(R.id.moreTxt), view.findViewById<TextView>(R.id.arrow)).forEach {
                it.setOnClickListener {
                    onMusicHomeItemViewClickListener.onClickHelloHomeDetail(if (position == 0) helloBean.morning._id else helloBean.night._id)
                }
            }

            listOf(tvPlay, ivPlay).forEach {
                // Playing goes through setOnClickListenerWithAppRights, while the detail links
                // above use a plain click listener.
                it.setOnClickListenerWithAppRights(container.context) {
                    onMusicHomeItemViewClickListener.onClickHelloHomePlay(if (position == 0) helloBean.morning._id else helloBean.night._id)
                }
            }


            val items = arrayOf(R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3)
            // Only the first three albums are shown; with two albums the third text view keeps
            // whatever the layout gave it.
            val loopCount = Math.min(data.size, 3)
            for (index in 0 until loopCount) {
                val textView = view.findViewById<TextView>(items[index])
                textView.text = data[index].name
                textView.setTextColor(
                        textView.context.resources.getColor(
                                if (globalMusicInfo?.isPlaying(data[index]._id, PlayTypeEnum.MUSIC_INFO) == true) R.color.base_orange else R.color.white
                        )
                )
            }
            // These references let refreshPlayingState update the pages in place later.
            if (position == 0)
                morningView = view
            else
                nightView = view
            container.addView(view)
            return view
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(event: MessageEvent) {
            // Only these four event type codes cause a refresh; all other events are ignored.
            if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
                globalMusicInfo = AudioController.get().getMusicInfo()
                // The refresh is posted through morningView, so if the morning page has never been
                // instantiated nothing is refreshed, not even the night page.
                morningView?.postDelayed({ refreshPlayingState() }, 100)
            }
        }

        /**
         * Recolors up to three names per page with isCurrentMusic, which takes both track id and
         * album id, then sets each page's play button using the same rule as instantiateItem.
         */
        fun refreshPlayingState() {
            val idList = arrayListOf(R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3)
            val morningList = helloBean.morning.album
            val nightList = helloBean.night.album
            val loopCount = Math.min(3, morningList.size)
            val nightLoopCount = Math.min(3, nightList.size)
            for (index in 0 until loopCount) {
                val morningColor = morningView?.context?.resources?.getColor(if (AudioController.get().isCurrentMusic(morningList[index]._id, morningList[index].albumId, PlayTypeEnum.MUSIC_INFO)) R.color.base_orange else R.color.white)
                // If morningView is null, findViewById is skipped too, so the white fallback is
                // never applied to any view.
                morningView?.findViewById<TextView>(idList[index])?.setTextColor(morningColor ?: Util.parseResourceColor(R.color.white))
            }
            for (index in 0 until nightLoopCount) {
                val nightColor = nightView?.context?.resources?.getColor(if (AudioController.get().isCurrentMusic(nightList[index]._id, nightList[index].albumId, PlayTypeEnum.MUSIC_INFO)) R.color.base_orange else R.color.white)
                nightView?.findViewById<TextView>(idList[index])?.setTextColor(nightColor ?: Util.parseResourceColor(R.color.white))
            }

            val tvPlayAM = morningView?.findViewById<TextView>(R.id.tv_play)
            val ivPlayAM = morningView?.findViewById<ImageView>(R.id.iv_play)

            // The pause state is read once and shared by both pages, so they are judged against
            // the same moment.
            val isPause = AudioController.get().isPause()
            if (isPause || !AudioController.get().isCurrentAlbum(helloBean.morning._id, PlayTypeEnum.MUSIC_INFO)) {
                ivPlayAM?.setImageResource(R.drawable.icon_player_play)
                tvPlayAM?.text = "播放"
            } else {
                tvPlayAM?.text = "播放中"
                ivPlayAM?.setImageResource(R.drawable.icon_player_pause)
            }

            val tvPlayPM = nightView?.findViewById<TextView>(R.id.tv_play)
            val ivPlayPM = nightView?.findViewById<ImageView>(R.id.iv_play)
            if (isPause || !AudioController.get().isCurrentAlbum(helloBean.night._id, PlayTypeEnum.MUSIC_INFO)) {
                ivPlayPM?.setImageResource(R.drawable.icon_player_play)
                tvPlayPM?.text = "播放"
            } else {
                tvPlayPM?.text = "播放中"
                ivPlayPM?.setImageResource(R.drawable.icon_player_pause)
            }
        }
    }
}
