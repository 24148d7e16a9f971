/*
 * Shows the game gallery screen as a two-column grid of mixed item types fed by VipGamePresenter.
 * onCreate builds the recycler and attaches this activity as the presenter's view. Every onResume
 * asks the presenter for page data again, so the list is refetched each time the screen returns.
 * refreshPage swaps in the new list and caches the VIP flag and pre-sale URL, which showVipLock
 * later passes to VipLockDialog, and the screen's pageName labels each binder and dialog.
 */
package com.cylebex.enlighten.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.vip.HeaderBean
import com.cylebex.enlighten.bean.vip.TitleBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.gallery.TitleViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.GameTipsViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.HeaderViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.SmallCoverViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.VideoCoverViewBinder
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.enlighten.mvp.contract.VipGameContract
import com.cylebex.enlighten.mvp.presenter.VipGamePresenter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.view.vip.ObtainVipDialog
import com.cylebex.enlighten.view.vip.VipLockDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter

class GameGalleryActivity : BaseActivity(), IBaseGallery, VipGameContract.View {
    val mAdapter = MultiTypeAdapter()
    val presenter = VipGamePresenter()
    /**
     * Both values are cached from the last refreshPage call; until one arrives, showVipLock passes
     * these initial values.
     */
    private var isVip = false
    private var preSaleUrl = ""
    private val titleCl by lazy { findViewById<ConstraintLayout>(R.id.titleCl) }
    private val recyclerList by lazy { findViewById<RecyclerView>(R.id.recyclerList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_gallery)
        init()
    }

    override fun onResume() {
        super.onResume()
        presenter.getPageData()
    }

    private fun init() {
        SystemUtils.setStatusBarFullTransparent(this)
        applyTitlePadding()
        setupRecycler()
        // This runs in onCreate, so the view is attached before the first getPageData in onResume,
        // and the binders registered just above exist before any items can arrive.
        presenter.attachView(this)
        ObtainVipDialog.showObtainDialog(supportFragmentManager, pageName)
    }

    // Extends the title bar below the transparent status bar
    private fun applyTitlePadding() {
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The status bar height is added to the height set by the layout, so titleCl needs a fixed
        // height there; e.g. a 48dp bar over a 24dp status bar becomes 72dp, and the top padding
        // pushes its content down by 24dp.
        titleCl.layoutParams.height += statusBarHeight
        titleCl.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setupRecycler() {
        mAdapter.register(TitleBean::class.java, TitleViewBinder())
        mAdapter.register(HeaderBean::class.java, HeaderViewBinder(this, pageName, GalleryType.GAME))
        mAdapter.register(VipParentCategoryInfo.Video::class.java, VideoCoverViewBinder(pageName, GalleryType.GAME))
        mAdapter.register(Game::class.java, SmallCoverViewBinder(pageName))
        mAdapter.register(GameTips::class.java, GameTipsViewBinder(pageName))
        val manager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        // Games take one column each, everything else spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup reads the adapter list directly, so it must match the items last set;
                // e.g. [Title, Game, Game, GameTips] gives spans 2, 1, 1, 2, which puts the two
                // games side by side in one row.
                return if (mAdapter.items[position] is Game) 1 else 2
            }
        }
        recyclerList.layoutManager = manager
        recyclerList.addItemDecoration(GameGalleryDecoration())
        recyclerList.adapter = mAdapter
    }

    override fun updateTitleBackground(hasBanner: Boolean) {
        titleCl.setBackgroundResource(if (hasBanner) R.drawable.bg_gallery_title_with_banner else R.drawable.bg_gallery_title)
    }

    override fun refreshPage(items: MutableList<Any>, isVip: Boolean, preSaleUrl: String) {
        this.isVip = isVip
        this.preSaleUrl = preSaleUrl
        // The list is replaced outright and every row is rebound, with no diffing of old and new
        // items.
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }

    override fun showVipLock(vipLevel: Int, l: VipLockDialog.VipLockListener) {
        // Only whether vipLevel is non-zero reaches the dialog, not the level itself.
        VipLockDialog.show(supportFragmentManager, vipLevel != 0, isVip, preSaleUrl, "", l, pageName, "")
    }

    /**
     * The pageName used for binders and dialogs in this activity resolves to this value.
     */
    override fun getPageName(): String = "GameHall"

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.run {
                startActivity(Intent(this, GameGalleryActivity::class.java))
            }
        }
    }
}
