/*
 * Shows the music gallery screen as a three-column grid fed by VipMusicPresenter. onCreate builds
 * the recycler and attaches the presenter, each onResume asks for page data again, and refreshPage
 * replaces the list. Unlike the game gallery, this screen caches no VIP state. Its only VIP check
 * is made at click time on the collection button, which opens the favourite music list. The
 * screen's pageName is passed to the binders that take one.
 */
package com.cylebex.enlighten.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.music.NewFavoriteMusicListActivity
import com.cylebex.enlighten.adapter.MusicGalleryDecoration
import com.cylebex.enlighten.bean.gallery.BigCoverBean
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.HeaderBean
import com.cylebex.enlighten.bean.vip.HelloBean
import com.cylebex.enlighten.bean.gallery.ParachuteDescBean
import com.cylebex.enlighten.bean.gallery.SmallCoverBean
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.gallery.TitleViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.BigCoverViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.HeaderViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.HelloViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.ParachuteDescViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.SmallCoverViewBinder
import com.cylebex.enlighten.mvp.contract.VipMusicContract
import com.cylebex.enlighten.mvp.presenter.VipMusicPresenter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter

class MusicGalleryActivity : BaseActivity(), IBaseGallery, VipMusicContract.View {
    val mAdapter = MultiTypeAdapter()
    val presenter = VipMusicPresenter()
    private val titleCl by lazy { findViewById<ConstraintLayout>(R.id.titleCl) }
    private val recyclerList by lazy { findViewById<RecyclerView>(R.id.recyclerList) }
    private val collectionTxt by lazy { findViewById<TextView>(R.id.collectionTxt) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_gallery)
        init()
    }

    private fun init() {
        SystemUtils.setStatusBarFullTransparent(this)
        applyTitlePadding()
        setupRecycler()
        // attachView follows setupRecycler, so all six item types are registered before any data
        // can be bound, since MultiTypeAdapter fails on items of unregistered types.
        presenter.attachView(this)
        // The VIP flag is read fresh on each click, and the chained null checks short-circuit, so
        // a missing personInfo or vipCard yields false instead of a crash.
        collectionTxt.setOnClickListener { NewFavoriteMusicListActivity.openNewFavoriteMusicListActivity(this, MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && MainApplication.personInfo.vipCard.hadVipCard) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, e.g. coming back from the favourite list, so
        // the page reloads each time.
        presenter.getPageData()
    }

    // Extends the title bar below the transparent status bar
    private fun applyTitlePadding() {
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The height is increased on top of the layout's own value, so the layout must give
        // titleCl a fixed height.
        titleCl.layoutParams.height += statusBarHeight
        titleCl.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun updateTitleBackground(hasBanner: Boolean) {
        titleCl.setBackgroundResource(if (hasBanner) R.drawable.bg_gallery_title_with_banner else R.drawable.bg_gallery_title)
    }

    private fun setupRecycler() {
        mAdapter.register(HeaderBean::class.java, HeaderViewBinder(this, GalleryType.MUSIC))
        mAdapter.register(ParachuteDescBean::class.java, ParachuteDescViewBinder())
        mAdapter.register(HelloBean::class.java, HelloViewBinder(pageName))
        mAdapter.register(TitleBean::class.java, TitleViewBinder())
        mAdapter.register(BigCoverBean::class.java, BigCoverViewBinder(pageName, GalleryType.MUSIC))
        mAdapter.register(SmallCoverBean::class.java, SmallCoverViewBinder(pageName, GalleryType.MUSIC))
        val manager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        // Small covers take one column each, everything else spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, [Header, Title, Small, Small, Small, Small] yields spans 3, 3, 1,
                // 1, 1, 1, so three covers fill one row and the fourth starts the next.
                return if (mAdapter.items[position] is SmallCoverBean) 1 else 3
            }
        }
        recyclerList.layoutManager = manager
        recyclerList.addItemDecoration(MusicGalleryDecoration())
        recyclerList.adapter = mAdapter
    }

    override fun refreshPage(items: MutableList<Any>) {
        mAdapter.items = items
        // Every row is rebound, because the new list is not compared with the old one.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * This is the pageName handed to the Hello, BigCover and SmallCover binders.
     */
    override fun getPageName(): String = "MusicHall"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.run {
                // run makes the context the receiver, so this one context both builds the Intent
                // and starts the activity.
                startActivity(Intent(this, MusicGalleryActivity::class.java))
            }
        }
    }
}
