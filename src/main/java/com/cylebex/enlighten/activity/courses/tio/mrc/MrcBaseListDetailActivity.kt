/*
 * Provides the shared mrc list screen: a header that collapses into a sticky title bar above a
 * RecyclerView, a loading or error state for the first load, and click and screen reports.
 * afterViewBind sets up the header and loading control, then calls initTopUIData and then
 * setAdapterToRecyclerView, and every onResume calls loadData. firstEnter stays true until the
 * first hideLoading or showError; after that setTopLayoutUI only changes the titles and no loading
 * state is shown.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseKtActivity
import com.cylebex.enlighten.adapter.Loading
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mrc 首页列表页基类
 */
abstract class MrcBaseListDetailActivity : BaseKtActivity(),HeaderScrollHelper.ScrollableContainer {
    companion object {
        val TAG = MrcBaseListDetailActivity::class.java.name
    }

    @BindView(R.id.iv_back)
    lateinit var ivBack:IconFontTextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView:RecyclerView
    @BindView(R.id.tv_title)
    lateinit var tvTitle:TextView
    @BindView(R.id.tv_header_title)
    lateinit var tvHeaderTitle:TextView
    @BindView(R.id.layout_top)
    lateinit var layoutTop:LinearLayout
    @BindView(R.id.head_layout)
    lateinit var headLayout:LinearLayout
    @BindView(R.id.constraint_top_container)
    lateinit var constraintTopContainer:ConstraintLayout
    @BindView(R.id.iv_header_logo)
    lateinit var ivHeaderLogo:ImageView

    @BindView(R.id.view_hover)
  lateinit var viewHover:HeaderScrollView  //自定义的 悬浮view
    var firstEnter = true
    var loadingControl: Loading? = null
    lateinit var mobileFlowNotifyDialog: MobileFlowNotifyDialog
    override fun getLayoutRes(): Int = R.layout.activity_mrc_list_detail

    /**
     * The loading control exists before the subclass hooks run, and the header is configured
     * before initTopUIData fills it.
     */
    override fun afterViewBind() {
        mobileFlowNotifyDialog = MobileFlowNotifyDialog(this)
        initHeaderLayout()
        loadingControl = Loading(this)
        initTopUIData()
        setAdapterToRecyclerView()
    }

    abstract fun initTopUIData()
    abstract fun setAdapterToRecyclerView()
    abstract fun loadData()


    @SuppressLint("ObsoleteSdkInt")
    fun initHeaderLayout() {
        SystemUtils.initSystemBar(headLayout)
        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarWhiteContent(this)
        // Sticky offset is the status bar height plus dp2px(70f); for example, 60 plus 210 gives
        // 270, passed to viewHover.
        topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(70f)
        viewHover.setTopOffset(topMargin ?: 0)
        (constraintTopContainer.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        // viewHover gets its scrollable view from this activity, and getScrollableView answers
        // with recyclerView.
        viewHover.setCurrentScrollableContainer(this)
        viewHover.setCanScroll(true)
        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getScrollableView(): View {
      return recyclerView
    }
    // 代码设置背景图
    @Throws(Exception::class)
    open fun getBitmap(view: View): Bitmap? {
        // Crops the drawing cache from the top-left corner to the screen width and a height of
        // status bar plus dp2px(44f); a cache smaller than that makes createBitmap throw
        // IllegalArgumentException, and a missing cache returns null.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        if (bitmap != null) {
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(44f)
            return Bitmap.createBitmap(bitmap, 0, 0, width, height)
        }
        return bitmap
    }
    var topMargin :Int? = null

    fun setTopLayoutUI(backResId:Int,title:String,subtitle:String,logoResId:Int) {
        tvTitle.text = title
        tvHeaderTitle.text = subtitle
        // Titles change on every call; background, logo, scroll listener and header snapshot are
        // set only while firstEnter is true.
        if(!firstEnter) return
        layoutTop.setBackgroundResource(backResId)
        ivHeaderLogo.setImageResource(logoResId)
        // When stuck, the compact title shows and the expanded container hides but keeps its
        // space; otherwise the reverse.
        viewHover.setOnScrollListener { _, _ ->
            if (viewHover.isStickied) {

                tvTitle.visibility = View.VISIBLE
                constraintTopContainer.visibility = View.INVISIBLE

            }else {
                tvTitle.visibility = View.GONE
                constraintTopContainer.visibility = View.VISIBLE

            }
        }
        // Copies the rendered top strip of layoutTop into the header background; skipped when no
        // bitmap comes back.
        val bitmap = getBitmap(layoutTop)
        bitmap?.let {
            headLayout.background = BitmapDrawable(resources, it)
        }
    }

    abstract fun getPageKeys():MutableList<String>
    abstract fun getPageValues():MutableList<String>
    /**
     * Keys and values are fetched fresh and BookTitle goes to both at the same index, keeping
     * pairs aligned; a null item or name reports an empty title.
     */
    fun buryOnClickItem(mrcBookItem: MrcBookItem?) {
        val keys = getPageKeys()
        val values = getPageValues()
        keys.add("BookTitle")
        values.add(mrcBookItem?.name ?: "")
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBook", keys, values)
    }
    fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?) {
        val keys = getPageKeys()
        val values = getPageValues()
        keys.add("BookTitle")
        values.add(mrcBookItem?.name ?: "")
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlay", keys, values)
    }

    override fun pageViewDataBury() {
    }

    open fun showLoading() {
        if(firstEnter){
            loadingControl?.withView(recyclerView)?.loading()
        }
    }
    /**
     * The first-load state ends only once, but the screen report is sent on every call.
     */
    fun hideLoading() {
        if(firstEnter){
            firstEnter = false
            loadingControl?.withView(recyclerView)?.setData()
        }
        BuryDataManager.getInstance().screenUb(getPageName(), getPageKeys(), getPageValues())
    }

    open fun showError(msg: String?, code: Int) {
        if(firstEnter){
            firstEnter = false
            // Only a failure on the first load shows the error state; later failures leave the
            // list as it is.
            loadingControl?.withView(recyclerView)?.isError(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so events reach the page from creation.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // The check prevents a second registration after onCreate, which EventBus rejects, while
        // restoring the one onStop removed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onResume()
        loadData()
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only type 23 is handled, showing the dialog with the event's targetBufferingSize on the
        // main thread; other types are ignored.
        when (event.type) {
            23 -> {
                mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), event.targetBufferingSize)
            }
            else -> {
            }
        }
    }
}
