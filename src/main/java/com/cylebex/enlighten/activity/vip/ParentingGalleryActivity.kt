/*
 * Shows a vertical list of header, video and category rows that VipParentingPresenter supplies
 * through the VipParentingContract.View callbacks. onCreate lays out the page, makes the title bar
 * taller to sit under the transparent status bar, registers one binder per row type and attaches
 * the presenter. onResume then asks the presenter for page data each time the screen comes back
 * into view. The presenter answers through refreshPage and updateTitleBackground. refreshPage
 * replaces the adapter's rows and stores the VIP flag and pre-sale URL that showVipLock later
 * hands to VipLockDialog.
 */
package com.cylebex.enlighten.activity.vip

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.vip.HeaderBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.gallery.game_parenting.HeaderViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.ParentingCoverViewBinder
import com.cylebex.enlighten.itemview.gallery.game_parenting.VideoCoverViewBinder
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.enlighten.mvp.contract.VipParentingContract
import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.view.vip.ObtainVipDialog
import com.cylebex.enlighten.view.vip.VipLockDialog
import androidx.constraintlayout.widget.ConstraintLayout
import me.drakeet.multitype.MultiTypeAdapter

class ParentingGalleryActivity :BaseActivity(),IBaseGallery,VipParentingContract.View{

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, ParentingGalleryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Converted to pixels once, when the activity is built, and used only as the top offset in the
     * item decoration below.
     */
    private val itemSpacing = ScreenUtils.dp2px(20F)
    val mAdapter = MultiTypeAdapter()

    val presenter = VipParentingPresenter()

    /**
     * Both values come from the latest refreshPage, so before the first refresh showVipLock passes
     * false and an empty URL.
     */
    private var isVip = false
    private var preSaleUrl = ""
    private val titleCl by lazy { findViewById<ConstraintLayout>(R.id.titleCl) }
    private val recyclerList by lazy { findViewById<RecyclerView>(R.id.recyclerList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parenting_gallery)
        initPage()
    }

    override fun onResume() {
        super.onResume()
        // Data is requested on every resume, not only the first, so the rows are rebuilt after the
        // user returns from another screen.
        presenter.getPageData()
    }

    private fun initPage() {
        SystemUtils.setStatusBarFullTransparent(this)
        applyStatusBarPadding()
        setupRecyclerView()
        // The view is attached here in onCreate, before onResume makes the first getPageData call.
        presenter.attachView(this)

        // Runs on every onCreate, so a recreated activity calls it again.
        ObtainVipDialog.showObtainDialog(supportFragmentManager, getPageName())
    }

    private fun applyStatusBarPadding() {
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Adds the status bar height to the title bar's height and pads its top by the same
        // amount, so a 150 px bar with a 60 px status bar becomes 210 px with 60 px of top
        // padding; calling this twice would add the height twice.
        titleCl.layoutParams.height = titleCl.layoutParams.height + statusBarHeight
        titleCl.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setupRecyclerView() {
        mAdapter.register(HeaderBean::class.java, HeaderViewBinder(this, getPageName(), GalleryType.PARENTING))
        mAdapter.register(VipParentCategoryInfo.Video::class.java, VideoCoverViewBinder(getPageName(), GalleryType.PARENTING))
        mAdapter.register(VipParentCategoryInfo.Categories::class.java, ParentingCoverViewBinder(getPageName()))

        recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Adds top spacing before the first video of a run of videos
        recyclerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Views that are being removed can have no adapter position; they get no offset.
                if (position == RecyclerView.NO_POSITION) return
                val adapter = parent.adapter as MultiTypeAdapter
                // With rows [Header, Category, Video, Video], only position 2 gets itemSpacing
                // above it: position 3 follows a video, and position 0 is excluded by position >
                // 0.
                if (adapter.getItems()[position] is VipParentCategoryInfo.Video && position > 0 &&
                        adapter.getItems()[position - 1] !is VipParentCategoryInfo.Video) {
                    outRect.set(0, itemSpacing, 0, 0)
                }
            }
        })
        recyclerList.adapter = mAdapter
    }

    override fun updateTitleBackground(hasBanner: Boolean) {
        titleCl.setBackgroundResource(if(hasBanner) R.drawable.bg_gallery_title_with_banner
                else R.drawable.bg_gallery_title)
    }

    override fun refreshPage(items: MutableList<Any>,  isVip: Boolean, preSaleUrl: String) {
        this.isVip = isVip
        this.preSaleUrl = preSaleUrl
        // The whole list is replaced and every row is redrawn, with no diffing.
        mAdapter.setItems(items)
        mAdapter.notifyDataSetChanged()
    }

    override fun showVipLock(vipLevel: Int, l: VipLockDialog.VipLockListener) {
        // Any non-zero vipLevel becomes true, and the dialog also gets the isVip and preSaleUrl
        // stored by the latest refreshPage.
        VipLockDialog.show(this.supportFragmentManager, vipLevel != 0, isVip, preSaleUrl, "",
                l, pageName, "")
    }

    /**
     * This name is passed to the binders, the obtain dialog and the lock dialog.
     */
    override fun getPageName() = "ParentHall"

}
