/*
 * Provides the shared collapsing-header list screen. After the views bind, it builds the flow
 * dialog, the header, the loading controller and the subclass adapter, and each resume calls the
 * subclass loadData. Subclasses call showLoading, hideLoading or showError around a load.
 * isFirstEnter confines the loading and error overlays and the one-time header styling to the
 * first load. The class registers with EventBus in onCreate, and again on resume if needed,
 * unregisters in onStop and onDestroy, and shows the mobile-data dialog for events of type 23.
 */
package com.cylebex.enlighten.activity.mrc

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.model.MessageEvent
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.util.CylebexLog
import com.cylebex.enlighten.util.ScreenUtils
import com.cylebex.enlighten.util.SystemUtils
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper

import kotlinx.android.synthetic.main.activity_mrc_list_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 列表页顶部基类
 */
abstract class MrcBaseListDetailActivity : BaseKtActivity(), HeaderScrollHelper.ScrollableContainer {

  protected var loadingControl: Loading? = null

  var topMargin: Int? = null
  lateinit var mobileFlowNotifyDialog: MobileFlowNotifyDialog

  /**
   * The first hideLoading or showError clears this, and it never becomes true again for this
   * instance.
   */
  protected var isFirstEnter = true

  abstract fun initTopUIData()

  abstract fun setAdapterToRecyclerView()

  abstract fun loadData()

  abstract fun getPageKeys(): MutableList<String>

  abstract fun getPageValues(): MutableList<String>

  override fun onCreate(savedInstanceState: Bundle?) {
    EventBus.getDefault().register(this)
    super.onCreate(savedInstanceState)
  }

  override fun getLayoutRes(): Int {
    return R.layout.activity_mrc_list_detail
  }

  override fun afterViewBind() {
    mobileFlowNotifyDialog = MobileFlowNotifyDialog(this)
    setupHeader()
    loadingControl = Loading(this)
    initTopUIData()
    setAdapterToRecyclerView()
  }

  override fun onResume() {
    // onStop unregisters, so a screen coming back from the background must register again; the
    // check avoids registering twice right after onCreate.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    super.onResume()
    // This runs on every resume, not only the first, so the list reloads each time the screen
    // returns to the front.
    loadData()
  }

  private fun setupHeader() {
    SystemUtils.initSystemBar(head_layout)
    SystemUtils.setStatusBarFullTransparent(this)
    SystemUtils.StatusBarWhiteContent(this)

    // 修改悬停layout 的top offset
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // The offset is the status bar height plus dp2px(70); a 24 status bar and 210 from dp2px
      // gives 234.
      topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(70f)
      view_hover.setTopOffset(topMargin ?: 0)
    }

    (constraint_top_container.layoutParams as LinearLayout.LayoutParams)
      .apply { topMargin = ScreenUtils.getStatusBarHeight() }

    view_hover.setCurrentScrollableContainer(this)
    view_hover.setCanScroll(true)

    iv_back.setOnClickListener { finish() }
  }

  fun setTopLayoutUI(
    backResId: Int,
    title: String,
    subtitle: String,
    logoResId: Int
  ) {
    tv_title.text = title
    tv_header_title.text = subtitle
    // Titles update on every call, but the background, logo, scroll listener and header bitmap are
    // set only during the first load.
    if (!isFirstEnter) return
    layout_top.setBackgroundResource(backResId)
    iv_header_logo.setImageResource(logoResId)

    view_hover.setOnScrollListener { scrollY, scrollOffset ->

      if (view_hover.isStickied) {
        tv_title.visibility = View.VISIBLE
        constraint_top_container.visibility = View.INVISIBLE
      } else {
        tv_title.visibility = View.GONE
        constraint_top_container.visibility = View.VISIBLE
      }


    }

    // This snapshots layout_top so the title bar background matches the header; a null snapshot
    // leaves the background unchanged.
    getBitmap(layout_top)?.also {
      head_layout.background = BitmapDrawable(
        resources,
        it
      ) //改变标题栏的背景
    }

  }

  fun showLoading() {
    if (isFirstEnter) {
      loadingControl
        ?.withView(recycler_view)
        ?.loading()
    }
  }

  fun showError(msg: String?, code: Int) {
    CylebexLog.d(TAG, "msg is $msg code is $code")
    if (isFirstEnter) {
      // Clearing the flag here means later failed reloads do not show the error overlay again.
      isFirstEnter = false
      loadingControl
        ?.withView(recycler_view)
        ?.isError(3)
    }
  }

  fun hideLoading() {
    if (isFirstEnter) {
      isFirstEnter = false
      loadingControl
        ?.withView(recycler_view)
        ?.setData()
    }
    // Screen tracking is sent on every hideLoading, not only on the first one.
    BuryDataManager.getInstance().screenUb(pageName, getPageKeys(), getPageValues())
  }

  override fun getScrollableView(): View {
    return recycler_view
  }

  fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
    val pageKeys = getPageKeys()
    val pageValues = getPageValues()

    // The title is appended to the lists the subclass returns, so they must be mutable; a null
    // item or name records an empty title.
    pageKeys.add("BookTitle")
    pageValues.add(mrcBookItem?.name ?: "")
    BuryDataManager.getInstance().eventUb(pageName, "ClickBook", pageKeys, pageValues)

  }

  fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {
    val pageKeys = getPageKeys()
    val pageValues = getPageValues()

    pageKeys.add("BookTitle")
    pageValues.add(mrcBookItem?.name ?: "")
    BuryDataManager.getInstance().eventUb(pageName, "ClickPlay", pageKeys, pageValues)

  }

  /**
   * 获取背景图片
   */
  @Throws(Exception::class)
  open fun getBitmap(view: View): Bitmap? {
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    val bitmap = view.drawingCache
    return if (bitmap != null) {
      // The crop is screen width by status bar plus dp2px(44); Bitmap.createBitmap throws if the
      // cached bitmap is smaller than that.
      Bitmap.createBitmap(
        bitmap, 0, 0, ScreenUtils.getScreenWidth(),
        ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(44f)
      )
    } else {
      bitmap
    }
  }

  override fun pageViewDataBury() {
  }

  override fun onStop() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onStop()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: MessageEvent) {
    // Only type 23 is handled; every other event type is ignored.
    when (event.type) {
      23 -> mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
    }
  }

  override fun onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroy()
  }

  companion object {
    /**
     * Inside the companion, this is the companion object, so TAG is the companion's class name.
     */
    private val className = this.javaClass.name
    val TAG: String
      get() = className
  }

}
