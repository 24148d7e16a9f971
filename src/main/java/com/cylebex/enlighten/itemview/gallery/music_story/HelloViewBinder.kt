/*
 * Shows a list item holding a two-page ViewPager: page 0 is the morning card and page 1 the night
 * card, each listing up to five albums from the HelloBean. Each bind removes the previous page
 * listener and adapter, installs new ones, picks the starting page from the calibrated server
 * time, and posts a delayed relayout. The inner adapter registers on the EventBus when it is
 * built. On a few playback message types it re-reads the current music info and recolours the
 * album names, so the playing album shows in orange. An adapter leaves the bus when a newer one
 * replaces it, or when the pager's lifecycle owner is destroyed.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.AlbumItem as Album
import com.cylebex.enlighten.bean.vip.HelloBean
import com.cylebex.enlighten.bean.gallery.HelloInfo
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.util.TimeCalibrator
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.play
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 宝贝早安
 */
class HelloViewBinder(val pageName: String) : BaseItemViewBinder<HelloBean>() {

    /**
     * Margin put on the side of the pager facing the page that is not selected.
     */
    val dp30 = ScreenUtils.dp2px(30f)

    /**
     * Title colours: morning for page 0, night for page 1.
     */
    val colorMorning = Color.parseColor("#ff8700")
    val colorNight = Color.parseColor("#0c447a")


    override fun getLayoutId() = R.layout.item_music_gallery_say_hello

    override fun onBindViewHolder(holder: BaseViewHolder, item: HelloBean) {
        // The pager's R.id.viewPager tag holds the listener from the last bind. It is removed
        // first so a recycled holder does not stack listeners. A null tag marks the first bind, so
        // the lifecycle observer is added only once per pager.
        val viewPager = holder.getView<ViewPager>(R.id.viewPager)
        // With only two pages, a limit of 2 keeps both instantiated, so morningView and nightView
        // are filled for recolouring.
        viewPager.offscreenPageLimit = 2
        (viewPager.getTag(R.id.viewPager) as? ViewPager.OnPageChangeListener)?.let { viewPager.removeOnPageChangeListener(it) }
        // On a pager's first bind: when its screen is destroyed, the adapter it holds then leaves the bus.
        if (viewPager.getTag(R.id.viewPager) == null) {
            (viewPager.context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) (viewPager.adapter as? PagerAdapter)?.let { EventBus.getDefault().unregister(it) }
            })
        }
        // Moves the pager's margin so it sits toward the other page whenever the selection
        // changes.
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Example: selecting 0 gives right 30dp and left 0, while selecting 1 gives left 30dp
            // and right 0.
            override fun onPageSelected(position: Int) {
                // Requires the pager's layout params to be MarginLayoutParams, or the cast throws.
                val params = viewPager.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    params.rightMargin = dp30
                    params.leftMargin = 0
                } else {
                    params.leftMargin = dp30
                    params.rightMargin = 0
                }
                // Assigning the params back is what makes the changed margins take effect.
                viewPager.layoutParams = params
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager.addOnPageChangeListener(pageListener)
        // Kept so the next bind can find and remove this listener.
        viewPager.setTag(R.id.viewPager, pageListener)
        (viewPager.parent as ViewGroup).clipChildren = false
        (viewPager.adapter as? PagerAdapter)?.let { EventBus.getDefault().unregister(it) }
        // A fresh adapter is built on every bind, and the old one was unregistered just before, so
        // only the live adapter gets playback events.
        viewPager.adapter = PagerAdapter(item)
        // Must run after the adapter is set, since currentItem needs pages to exist.
        selectPageByTime(viewPager)
        // 选中页面后重新布局
        viewPager.postDelayed(RequestLayoutRunnable(viewPager), 100)
    }

    /**
     * Chooses page 0 or 1 from the server time kept by TimeCalibrator, using the device's default
     * time zone.
     */
    private fun selectPageByTime(pager: ViewPager) {
        val timeInfo = TimeCalibrator.getInstance().getCurrentTimeInfo()
        if (timeInfo == null) {
            // No time info means the morning page.
            pager.currentItem = 0
        } else {
            val calendar = Calendar.getInstance()
            // A null serTime falls back to 0 ms, so the hour is that of the epoch in the local
            // zone.
            calendar.timeInMillis = timeInfo.serTime ?: 0L
            // Example: hour 4 through 19 gives page 0, while 20:00 or 3:59 (hour 3) gives page 1.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // 4:00 - 20:00 显示早安，其他显示晚安
            pager.currentItem = if (4 <= hour && 20 > hour) 0 else 1
        }
    }

    /**
     * Builds the two cards from one HelloBean and keeps their album-name colours in step with
     * playback.
     */
    inner class PagerAdapter(private val helloBean: HelloBean) : androidx.viewpager.widget.PagerAdapter() {

        /**
         * Set in instantiateItem and read by refreshAlbumColors; they stay null until that page is
         * built.
         */
        var morningView: View? = null
        var nightView: View? = null

        /**
         * Snapshot of the playing info, taken at construction and refreshed on matching events.
         */
        var globalMusicInfo: GlobalMusicInfo? = AudioController.get().musicInfo

        /**
         * Registration happens here; onBindViewHolder and the ON_DESTROY observer are the places
         * that unregister.
         */
        init {
            EventBus.getDefault().register(this)
        }

        override fun getCount() = 2

        /**
         * instantiateItem returns the page view itself as the key.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val view = inflater.inflate(R.layout.page_music_gallery_say_hello, container, false)
            // The page's layout is this version's card too: its 更多 / 播放 / song lines give way to this card's 全部 and five albums.
            listOf(R.id.moreTxt, R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.iv_play, R.id.tv_play).forEach { view.findViewById<View>(it).visibility = View.GONE }
            listOf(R.id.allTxt, R.id.albumLl).forEach { view.findViewById<View>(it).visibility = View.VISIBLE }
            view.findViewById<ImageView>(R.id.helloImg)
                    .setImageResource(if (position == 0) R.drawable.ic_good_morning else R.drawable.ic_good_evening)
            view.findViewById<TextView>(R.id.helloTitle).apply {
                text = if (position == 0) "宝贝早安" else "宝贝晚安"
                setTextColor(if (position == 0) colorMorning else colorNight)
            }
            view.findViewById<TextView>(R.id.helloDesc).text = if (position == 0) "用音乐唤醒宝贝，开启活力一天" else "让音乐陪伴宝贝安然入睡"
            // Source of the id opened by the 全部 text and the arrow.
            val helloInfo: HelloInfo = if (position == 0) helloBean.morning else helloBean.night
            view.findViewById<TextView>(R.id.allTxt).setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, if (position == 0) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "All")
                VipMusicDetailActivity.openVipMusicDetailActivity(it.context, helloInfo._id, "", if (position == 0) "宝贝早安" else "宝贝晚安", position)
            }
            // Same tracking event and detail screen as the 全部 text.
            view.findViewById<TextView>(R.id.arrow).setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, if (position == 0) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "All")
                VipMusicDetailActivity.openVipMusicDetailActivity(it.context, helloInfo._id, "", if (position == 0) "宝贝早安" else "宝贝晚安", position)
            }
            // Row i maps to the ids of its cover, name and play icon, and any index from 4 upward
            // maps to row five.
            val list = Array(5, {
                when (it) {
                    0 -> arrayListOf(R.id.coverImg1, R.id.name1Txt, R.id.icPlay1)
                    1 -> arrayListOf(R.id.coverImg2, R.id.name2Txt, R.id.icPlay2)
                    2 -> arrayListOf(R.id.coverImg3, R.id.name3Txt, R.id.icPlay3)
                    3 -> arrayListOf(R.id.coverImg4, R.id.name4Txt, R.id.icPlay4)
                    else -> arrayListOf(R.id.coverImg5, R.id.name5Txt, R.id.icPlay5)
                }
            })
            val album = if (position == 0) helloBean.morning.album else helloBean.night.album
            // Example: 3 albums bind rows 1 to 3 and leave rows 4 and 5 as the layout has them. 8
            // albums bind only the first 5.
            val size = Math.min(album.size, 5)
            for (i in 0 until size) {
                bindAlbumItem(view, list[i], album[i], album, position)
            }
            // Remembered so refreshAlbumColors can reach this page's name views.
            if (position == 0) {
                morningView = view
            } else {
                nightView = view
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Takes the row's id triple, the album, and the page's full album list. The list is
         * converted so that playing one album also passes the whole page list.
         */
        private fun bindAlbumItem(view: View, list: ArrayList<Int>, album: Album, list1: List<Album>, position: Int) {
            val musicInfoList = list1.map { it.toMusicInfo() }
            val albumMusicInfo = album.toMusicInfo()
            view.findViewById<SimpleDraweeView>(list[0]).apply {
                // Uses the square cover unless it is null or empty, then falls back to cover.
                FrescoUtils.setImageUrl(this, if (album.coverSqur.isNullOrEmpty()) album.cover else album.coverSqur)
            }
            val nameTxt = view.findViewById<TextView>(list[1]).apply {
                text = album.name
                val res = context.resources
                // Orange only when the snapshot says this album id is playing; grey when it is
                // not, or when the snapshot is null.
                setTextColor(res.getColor(if (globalMusicInfo?.isPlaying(album._id, PlayTypeEnum.MUSIC_INFO) == true) R.color.base_orange else R.color.grey_3))
            }
            // The play icon, the cover and the name all log the same event and start the same
            // playback.
            view.findViewById<IconFontTextView>(list[2]).setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, if (position == 0) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "Song")
                albumMusicInfo.play(nameTxt.context, false, musicInfoList)
            }
            view.findViewById<SimpleDraweeView>(list[0]).setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, if (position == 0) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "Song")
                albumMusicInfo.play(nameTxt.context, false, musicInfoList)
            }
            view.findViewById<TextView>(list[1]).setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, if (position == 0) "ClickMorningAlbum" else "ClickEveningAlbum", "Position", "Song")
                albumMusicInfo.play(nameTxt.context, false, musicInfoList)
            }
        }

        /**
         * Recolours the first min(5, size) names on each page from the current snapshot. A page
         * whose view was never built is skipped by the safe calls.
         */
        private fun refreshAlbumColors() {
            val array = arrayListOf(R.id.name1Txt, R.id.name2Txt, R.id.name3Txt, R.id.name4Txt, R.id.name5Txt)
            val morningList = helloBean.morning.album
            val nightList = helloBean.night.album
            val morningSize = Math.min(5, morningList.size)
            for (i in 0 until morningSize) {
                val textColor = morningView?.context?.resources?.getColor(
                        if (globalMusicInfo?.isPlaying(morningList[i]._id, PlayTypeEnum.MUSIC_INFO) == true)
                            R.color.base_orange else R.color.grey_3) ?: Color.parseColor("#333333")
                morningView?.findViewById<TextView>(array[i])?.setTextColor(textColor)
            }
            val nightSize = Math.min(5, nightList.size)
            for (i in 0 until nightSize) {
                val textColor = nightView?.context?.resources?.getColor(
                        if (globalMusicInfo?.isPlaying(nightList[i]._id, PlayTypeEnum.MUSIC_INFO) == true)
                            R.color.base_orange else R.color.grey_3) ?: Color.parseColor("#333333")
                nightView?.findViewById<TextView>(array[i])?.setTextColor(textColor)
            }
        }

        /**
         * Runs on the main thread because it touches views.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(event: MessageEvent) {
            // Only these four event types trigger a refresh; all others are ignored.
            if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
                globalMusicInfo = AudioController.get().musicInfo
                // The refresh is posted through morningView, so if the morning page was never
                // built, neither page is recoloured.
                morningView?.postDelayed({
                    refreshAlbumColors()
                }, 100)
            }
        }

    }

}
