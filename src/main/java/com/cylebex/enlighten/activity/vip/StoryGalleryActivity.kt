/*
 * Shows the VIP story gallery as a two-column grid of header, title, big-cover and small-cover
 * rows that VipStoryPresenter supplies through VipStoryContract.View. onCreate makes the status
 * bar transparent and the title bar taller, registers the binders and the grid, attaches the
 * presenter and wires the favourites text. onResume then requests page data each time the screen
 * returns. Rows arrive through refreshPage(items), which swaps the adapter's list. The overload
 * taking a StoryGalleryPageInfo has an empty body here, so rows sent through it are not displayed.
 */
package com.cylebex.enlighten.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.adapter.MusicGalleryDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.BigCoverBean
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.HeaderBean
import com.cylebex.enlighten.bean.gallery.SmallCoverBean
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.gallery.TitleViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.BigCoverViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.HeaderViewBinder
import com.cylebex.enlighten.itemview.gallery.music_story.SmallCoverViewBinder
import com.cylebex.enlighten.mvp.contract.VipStoryContract
import com.cylebex.enlighten.mvp.presenter.VipStoryPresenter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity
import me.drakeet.multitype.MultiTypeAdapter

class StoryGalleryActivity : BaseActivity(), IBaseGallery, VipStoryContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StoryGalleryActivity::class.java)
            context.startActivity(intent)
        }
    }

    val mAdapter = MultiTypeAdapter()

    val presenter = VipStoryPresenter()
    private val titleCl by lazy { findViewById<ConstraintLayout>(R.id.titleCl) }
    private val recyclerList by lazy { findViewById<RecyclerView>(R.id.recyclerList) }
    private val collectionTxt by lazy { findViewById<TextView>(R.id.collectionTxt) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_gallery)
        initPage()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens appear when the user comes
        // back.
        presenter.getPageData()
    }

    private fun initPage() {
        SystemUtils.setStatusBarFullTransparent(this)
        applyStatusBarPadding()
        setupRecyclerView()
        // Attached in onCreate, before onResume makes the first getPageData call.
        presenter.attachView(this)
        collectionTxt.setOnClickListener {
            // Logs the ClickFavourite event under this page's name, then opens
            // VipStoryDetailActivity with three empty strings.
            BuryDataManager.getInstance().eventUb(pageName, "ClickFavourite")
            VipStoryDetailActivity.openVipStoryDetailActivity(this, "", "", "")
        }
    }

    private fun applyStatusBarPadding() {
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The status bar height is added to the title bar's current height, and the top padding
        // keeps its contents below the status bar; this must run only once, or the height grows
        // again.
        titleCl.layoutParams.height = titleCl.layoutParams.height + statusBarHeight
        titleCl.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun updateTitleBackground(hasBanner: Boolean) {
        titleCl.setBackgroundResource(if(hasBanner) R.drawable.bg_gallery_title_with_banner
                else R.drawable.bg_gallery_title)
    }

    private fun setupRecyclerView() {
        mAdapter.register(HeaderBean::class.java, HeaderViewBinder(this, GalleryType.STORY))
        mAdapter.register(TitleBean::class.java, TitleViewBinder())
        mAdapter.register(BigCoverBean::class.java, BigCoverViewBinder(pageName, GalleryType.STORY))
        mAdapter.register(SmallCoverBean::class.java, SmallCoverViewBinder(pageName, GalleryType.STORY))
        // Two spans per row; the lookup below decides how many spans each row takes.
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        // Small covers take one column, everything else spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With rows [Header, Title, Small, Small, Small], the spans are 2, 2, 1, 1, 1, so
                // the first two small covers share a row and the third starts a row of its own;
                // the lookup reads mAdapter.items, so it follows whatever list refreshPage last
                // set.
                return if (mAdapter.items[position] is SmallCoverBean) 1 else 2
            }
        }
        recyclerList.layoutManager = layoutManager
        recyclerList.addItemDecoration(MusicGalleryDecoration())
        recyclerList.adapter = mAdapter
    }

    override fun refreshPage(items: MutableList<Any>) {
        // The previous list is dropped and every row is rebound.
        mAdapter.setItems(items)
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshPage(items: List<Any>, storyGalleryInfo: com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo) { /* the newer story page's rows; this page takes refreshPage(items) */ }

    /**
     * Used as the page name for the cover binders and the favourites click event.
     */
    override fun getPageName() = "StoryHall"
}
