/*
 * Shows a full-screen image and video browser. start() passes a serializable DraggableImageInfo
 * list, a starting index and item details as intent extras. The content view is a lazily built
 * DraggableImageGalleryViewer. Its action listener adds the product to the cart through
 * MallPresenter, whose result returns through addToEcCartSuccess or addToEcCartFailed, and it also
 * closes the screen. Analytics report the list size as Page along with the item name. Across the
 * lifecycle, onPause pauses the current video and posts its position on EventBus, onResume
 * restarts it only if it had been active, and onDestroy reports the state to Flutter and releases
 * cached videos.
 */
package com.cylebex.enlighten.view.imageviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.annotation.OnBuryListener
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.mvp.contract.MallContract
import com.cylebex.enlighten.mvp.contract.MallPresenter
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.imageviewer.extension.entities.DraggableImageInfo
import com.cylebex.enlighten.view.imageviewer.extension.view.DraggableImageGalleryViewer
import com.cylebex.videoplayer.VideoPlayerView
import com.idlefish.flutterboost.FlutterBoost
import org.greenrobot.eventbus.EventBus

/**
 * 图片浏览页
 */
class ImageBrowseActivity : BaseActivity(), OnBuryListener, MallContract.View {
    companion object {
        const val KEY_RESOURCE_LIST = "key_resource_list"
        const val KEY_CURRENT_PAGE = "key_current_page"
        const val KEY_ITEM_NAME = "key_item_name"
        const val KEY_PAGE_NAME = "key_page_name"
        const val KEY_ITEM_PRODUCT_ID = "key_item_product_id" //商属商品id
        const val KEY_ITEM_PRODUCT_PRICE = "key_item_product_price" //商品价格

        /**
         * overridePendingTransition(0, 0) runs only when context is an Activity and removes the
         * launch animation.
         */
        @JvmStatic
        fun start(context: Context, draggableImages: ArrayList<DraggableImageInfo>, index: Int = 0, pageName: String,
                  itemName: String, productPrice: String = "", productId: String = "") {
            val intent = Intent(context, ImageBrowseActivity::class.java)
            intent.putExtra(KEY_RESOURCE_LIST, draggableImages)
            intent.putExtra(KEY_CURRENT_PAGE, index)
            intent.putExtra(KEY_PAGE_NAME, pageName)
            intent.putExtra(KEY_ITEM_NAME, itemName)
            intent.putExtra(KEY_ITEM_PRODUCT_PRICE, productPrice)
            intent.putExtra(KEY_ITEM_PRODUCT_ID, productId)
            intent.startActivitySafely(context)
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }

    /**
     * These lazies read the intent on first access, with an empty-string default when an extra is
     * absent.
     */
    private val pageNameLazy = lazy { intent.getStringExtra(KEY_PAGE_NAME, "") }
    private val itemNameLazy = lazy { intent.getStringExtra(KEY_ITEM_NAME, "") }
    private val productIdLazy = lazy { intent.getStringExtra(KEY_ITEM_PRODUCT_ID, "") }
    /**
     * The presenter is created on first use and attaches this activity as its view, so cart
     * results come back to the two callbacks below.
     */
    private val presenterLazy = lazy { MallPresenter().apply { attachView(this@ImageBrowseActivity) } }
    private val galleryViewerLazy = lazy {
        // The viewer is built on its first access, which happens in onCreate's setContentView;
        // getPageName() reads the page-name lazy at that point.
        DraggableImageGalleryViewer(this, getPageName(), this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            actionListener = object : DraggableImageGalleryViewer.ActionListener {
                override fun addToCart() {
                    // productId is parsed as a decimal int here. A value that does not parse,
                    // such as the empty default that start() passes, adds nothing to the cart.
                    productId.toIntOrNull()?.let { presenter.addToEcCart(it) }

                    // This event is sent whether or not the id parsed, and Page holds the list
                    // size, not the current index.
                    BuryDataManager.getInstance().eventUb(currentPageName, "ClickAddCart",
                            mapOf("Page" to resourceList.size, "ItemName" to itemName))
                }

                // Passing 0, 0 after finish() removes the exit animation.
                override fun closeViewer() {
                    finish()
                    overridePendingTransition(0, 0)
                }

            }
        }
    }

    private val presenter by presenterLazy
    private val itemName by itemNameLazy
    private val currentPageName by pageNameLazy
    private val productId by productIdLazy
    private val galleryViewer by galleryViewerLazy
    /**
     * The list stays empty until initView, so any event sent before then reports Page as 0.
     */
    private var resourceList = listOf<DraggableImageInfo>()
    private var currentPage = 0
    /**
     * This flag is set only in onPause and cleared in onResume.
     */
    private var resumeVideoOnResume = false


    override fun pageViewDataBury() {
        super.pageViewDataBury()
        BuryDataManager.getInstance().screenUb(currentPageName,
                mapOf("Page" to resourceList.size, "ItemName" to itemName))
    }

    override fun addToEcCartSuccess() {
        ToastUtils.showShortMessage("添加成功～")
    }

    override fun addToEcCartFailed(msg: String) {
        ToastUtils.showCustomShortMessage(msg)
    }

    override fun getPageName(): String = currentPageName

    override fun onBackPressed() {
        // A false result means the viewer did not handle the close, so the default back behaviour
        // finishes the activity.
        if (!galleryViewer.closeWithAnimator()) {
            super.onBackPressed()
        }
    }

    override fun onBury(buryEvent: String, buryParams: Map<String, Any>?) {
        // When the cast succeeds, Page and ItemName are written into the caller's own map; null or
        // a failed cast uses a new empty map.
        val params = buryParams as? MutableMap<String, Any> ?: mutableMapOf()
        params["Page"] = resourceList.size
        params["ItemName"] = itemName
        BuryDataManager.getInstance().eventUb(buryEvent, params)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initView() {
        // A missing or wrong-type extra gives an empty list, and the viewer is then left without
        // images.
        resourceList = intent.getSerializableExtra(KEY_RESOURCE_LIST) as? ArrayList<DraggableImageInfo> ?: arrayListOf()
        currentPage = intent.getIntExtra(KEY_CURRENT_PAGE, 0)

        if (resourceList.isNotEmpty()) {
            galleryViewer.showImagesWithAnimator(resourceList, currentPage)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtils.setStatusBarFullTransparent(this)
        // setContentView must come before initView because it builds the viewer that
        // showImagesWithAnimator uses.
        setContentView(galleryViewer)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        val currentVideoView = galleryViewer.getCurrentVideoView()
        // Without a current video, Flutter receives position 0 and muted false.
        var mute = false
        var pos = 0
        if (currentVideoView != null) {
            mute = currentVideoView.mute;
            // The position is sent unscaled here, while onPause divides it by 1000; for example,
            // 12345 is sent as 12345 here and 12 there.
            pos = currentVideoView.position.toInt();
        }
        FlutterBoost.instance().sendEventToFlutter("native_event_close_photoBrowser",
                mapOf("index" to galleryViewer.getCurrentPage(), "position" to pos, "muted" to mute));

        // Each non-null entry that get returns for 0 until size is released.
        for (index in 0 until galleryViewer.videoViewCache.size()) {
            val video: VideoPlayerView? = galleryViewer.videoViewCache.get(index, null)
            video?.release()
        }

    }


    override fun onPause() {
        super.onPause()
        galleryViewer.getCurrentVideoView()?.let {
            // Only a loading or playing video is marked, so a video the user had paused stays
            // paused after returning.
            if (it.isLoading || it.isPlaying) {
                resumeVideoOnResume = true
            }
            // Integer division truncates, so 12345 becomes 12 before it is posted.
            val pos = (it.position / 1000).toInt()
            EventBus.getDefault().post(MessageEvent(1400, pos))
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset so that the next onPause decides again.
        if (resumeVideoOnResume) {
            galleryViewer.getCurrentVideoView()?.onResume()
            resumeVideoOnResume = false
        }
    }
}
