/*
 * Loads the theme list for the given type and shows it as two linked lists: a horizontal row of
 * tabs and a vertical list of cards. onCreate reads the extras, sets up both lists, then requests
 * the data. onMusicList fills themes and indicators index by index, so tab i belongs to card i.
 * Dragging the cards selects the tab of the first visible card, and tapping a tab selects it and
 * jumps the cards; both go through selectIndicator. A back-to-top button appears once the first
 * card scrolls away, and some EventBus messages rebind the cards.
 */
package com.cylebex.enlighten.activity.courses.core.music

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.MusicIndicator
import com.cylebex.enlighten.bean.MusicListResp
import com.cylebex.enlighten.bean.ThemeMusic
import com.cylebex.enlighten.databinding.ActivityCoreMusicHomeBinding
import com.cylebex.enlighten.itemview.earlycore.CoreMusicCardItemBinder
import com.cylebex.enlighten.itemview.earlycore.CoreMusicIndicatorItemBinder
import com.cylebex.enlighten.mvp.contract.MusicHomeContract
import com.cylebex.enlighten.mvp.presenter.MusicHomePresenter
import com.cylebex.enlighten.util.startActivitySafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Songs of the animation course ("CN" or "EN"): one card per theme, with a tab row that follows
 * the cards and jumps to a card when tapped.
 */
class MusicHomeActivity : BaseActivity(), MusicHomeContract.View, CoreMusicIndicatorItemBinder.OnSelectedListener {

    companion object {
        private const val KEY_EXPERIENCE_END = "is_all_experience_end"
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun start(context: Context, experienceEnd: Boolean, type: String) {
            val intent = Intent(context, MusicHomeActivity::class.java)
            intent.putExtra(KEY_EXPERIENCE_END, experienceEnd)
            intent.putExtra(KEY_TYPE, type)
            startActivitySafely(intent, context)
        }
    }

    /**
     * Built on first access, when setContentView takes its root.
     */
    private val binding: ActivityCoreMusicHomeBinding by lazy {
        ActivityCoreMusicHomeBinding.inflate(layoutInflater)
    }

    /**
     * Created and attached on first use, the getMusicList call in onCreate; detached in onDestroy.
     */
    private val presenter: MusicHomePresenter by lazy {
        MusicHomePresenter().apply {
            attachView(this@MusicHomeActivity)
        }
    }

    private var type = "CN"
    private var isExperienceEnd = false

    /**
     * indicators[i] is the tab for themes[i]. onMusicList and selectIndicator leave at most one
     * selected.
     */
    private val indicators = ArrayList<MusicIndicator>()
    private val themes = ArrayList<ThemeMusic>()

    private val indicatorAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MusicIndicator::class.java, CoreMusicIndicatorItemBinder(this@MusicHomeActivity))
            items = indicators
        }
    }

    /**
     * Built on first use in onCreate, after the extras are read.
     */
    private val cardAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // The binder gets the two values at construction and does not read the fields again.
            register(ThemeMusic::class.java, CoreMusicCardItemBinder(isExperienceEnd, type))
            items = themes
        }
    }

    override fun getPageName(): String = "PCAnimationMusic"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        isExperienceEnd = intent.getBooleanExtra(KEY_EXPERIENCE_END, false)
        type = intent.getStringExtra(KEY_TYPE) ?: "CN"

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.bgTitle)

        binding.ivBack.setOnClickListener { finish() }
        // Hidden until the list is scrolled past the first card.
        binding.backToFirstImg.visibility = View.GONE
        binding.backToFirstImg.setOnClickListener {
            binding.musicCardRv.scrollToPosition(0)
            // Scrolling alone would not move the tab, because the scroll listener selects only
            // while the list isn't idle.
            selectIndicator(0)
        }

        binding.tabIndicatorRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tabIndicatorRv.adapter = indicatorAdapter

        val cardLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.musicCardRv.layoutManager = cardLayoutManager
        binding.musicCardRv.adapter = cardAdapter
        // While the cards are dragged, the tab of the topmost visible card is selected.
        binding.musicCardRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = cardLayoutManager.findFirstVisibleItemPosition()
                // NO_POSITION comes back when no card is laid out, for example before the list
                // loads.
                if (first == RecyclerView.NO_POSITION) return
                binding.backToFirstImg.visibility = if (first > 0) View.VISIBLE else View.GONE
                // Scroll callbacks in the idle state, such as the jump from onSelected, leave the
                // tab alone, so a tapped tab stays selected.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    selectIndicator(first)
                }
            }
        })

        showLoading()
        addRequest(presenter.getMusicList(type))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Detaches the presenter from this view as the activity is destroyed.
        presenter.detachView()
    }

    override fun onMusicList(resp: MusicListResp) {
        // A null or empty URL keeps the layout's background.
        if (!resp.backgroundPicture.isNullOrEmpty()) {
            Glide.with(this).asDrawable().load(resp.backgroundPicture).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.root.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        // Both lists are rebuilt together; three themes give three tabs with only the first one
        // selected.
        themes.clear()
        indicators.clear()
        // A null theme list leaves both lists empty.
        resp.theme?.forEachIndexed { index, theme ->
            themes.add(theme)
            indicators.add(MusicIndicator(theme.title, index == 0))
        }
        cardAdapter.notifyDataSetChanged()
        indicatorAdapter.notifyDataSetChanged()
    }

    override fun onSelected(index: Int) {
        // Taps outside the theme range are ignored.
        if (index !in themes.indices) return
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClassify", "TabName", themes[index].title ?: "")
        selectIndicator(index)
        (binding.musicCardRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    private fun selectIndicator(index: Int) {
        // Selecting the already selected tab returns early, which avoids a rebind and a scroll on
        // every scroll tick.
        if (index !in indicators.indices || indicators[index].selected) return
        indicators.forEachIndexed { i, indicator -> indicator.selected = i == index }
        indicatorAdapter.notifyDataSetChanged()
        binding.tabIndicatorRv.smoothScrollToPosition(index)
    }

    /**
     * Play-state events rebind the cards, so the playing cover is marked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only these four event types rebind the cards.
        if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
            cardAdapter.notifyItemRangeChanged(0, themes.size)
        }
    }
}
