/*
 * Shows one buyer's-show entry as a swipeable pager of media resources above a web view of its
 * content, both filled from a single detail request. `start` supplies the show id and source
 * extras. `onCreate` then runs `loadData`, which reads the extras, wires the pager listener and
 * the web view's JS bridge, and only then asks the presenter for the detail. `getDetailSuccess`
 * builds the pager adapter, loads the content page and sends analytics events, while `showError`
 * reports a failed load. Pager state (`lastPosition`, `wasVideoPlaying`) lets the page-change
 * handler pause the adapter's video on leaving the first page and resume it on return.
 */
package com.cylebex.enlighten.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.adapter.BuyershowAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.model.BuyersShowInfo
import com.cylebex.enlighten.mvp.contract.BuyersShowContract
import com.cylebex.enlighten.mvp.presenter.BuyersShowPresenter
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.JsApi
import kotlinx.android.synthetic.main.activity_buyershow.*

class BuyershowActivity : BaseActivity(), BuyersShowContract.View, JsApi.OnJsApiListener {

    companion object {
        const val PARAM_KEY_ID = "param_key_id"
        const val PARAM_KEY_FROM = "param_key_from"

        @JvmStatic
        fun start(context: Context, id: String, from: String) {
            val intent = Intent(context, BuyershowActivity::class.java)
            intent.putExtra(PARAM_KEY_ID, id)
            intent.putExtra(PARAM_KEY_FROM, from)
            context.startActivity(intent)
        }
    }

    // Set only from the first resource's type, so it stays false when the resource list is null or
    // empty; it decides whether global audio is paused and fills the Video field of the report.
    private var isVideo: Boolean = false

    private val presenter = BuyersShowPresenter()

    private var from = ""
    private var showId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyershow)
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is assigned only after a successful load, so before that this check skips
        // the release.
        if (buyershowPager.adapter is BuyershowAdapter) {
            (buyershowPager.adapter as BuyershowAdapter).videoView?.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (buyershowPager.adapter is BuyershowAdapter) {
            (buyershowPager.adapter as BuyershowAdapter).videoView?.onPause()
        }
    }

    override fun getPageName(): String {
        return "UserShow"
    }

    // Whether the video was playing at the moment the user swiped from page 0 to page 1.
    private var wasVideoPlaying = false
    // -1 means no page has been selected yet.
    private var lastPosition = -1

    private fun loadData() {
        presenter.attachView(this)
        // Both extras must be present, because `!!` throws on a missing one, which is why callers
        // go through `start`.
        showId = intent.getStringExtra(PARAM_KEY_ID)!!
        from = intent.getStringExtra(PARAM_KEY_FROM)!!
        setupViews()
        // Views are set up first so the listener and JS settings are in place before the result
        // arrives.
        addRequest(presenter.getShowDetail(showId))
    }

    private fun setupViews() {
        buyershowPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                positionTxt.text = "${position + 1}/${buyershowPager?.adapter?.count}"
                val videoView = (buyershowPager.adapter as BuyershowAdapter).videoView
                if (videoView != null) {
                    // Resume only on a return to page 0 from an earlier selection, and only if it
                    // had been playing; e.g. 0→1 while playing sets the flag, then 1→0 resumes.
                    if (position == 0 && lastPosition != -1 && wasVideoPlaying) {
                        videoView.onResume()
                    }
                    // The pause applies only to the step from the first page (or the initial
                    // state) to page 1.
                    if (lastPosition == 0 || lastPosition == -1) {
                        if (position == 1) {
                            // Pause the video when leaving the first page, remembering whether it was playing
                            wasVideoPlaying = if (videoView.isPlaying) {
                                videoView.onPause()
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
                lastPosition = position
            }
        })

        contentView.settings.javaScriptEnabled = true
        contentView.settings.domStorageEnabled = true
        JsApi.addJsApi(contentView, this, this)
    }

    // 请求成功
    override fun getDetailSuccess(buyersShowInfo: BuyersShowInfo?) {
        if (buyersShowInfo != null) {
            if (buyersShowInfo.resource != null && buyersShowInfo.resource.isNotEmpty()) {
                val pageName = getPageName()
                val adapter = BuyershowAdapter(buyersShowInfo.resource, this, pageName)
                buyershowPager.adapter = adapter
                // A show counts as video only when its first resource is a video.
                isVideo = buyersShowInfo.resource[0].type == "video"
                positionTxt.visibility = View.VISIBLE
                positionTxt.text = "1/${buyersShowInfo.resource.size}"
            }

            // The show id is appended as an `id` query parameter to the content URL.
            contentView.loadUrl("${buyersShowInfo.contentUrl}?id=$showId")

            // For video shows, global audio is paused and notifications cancelled before the
            // pager's video plays.
            if (isVideo) {
                val isPlay = AudioController.get().isPlay
                if (isPlay) {
                    AudioController.get().onPause()
                }
                Notifier.get().cancelAll()
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowVideo")
            }

            val picCount = buyersShowInfo.resource?.size ?: 0
            if (picCount > 0) {
                // Keeps every page attached: 5 resources give a limit of 4; skipped when there are
                // none.
                buyershowPager.offscreenPageLimit = picCount - 1
            }
            // picCount is 0 when the resource list is null, and it is still reported.
            BuryDataManager.getInstance().eventUb(getPageName(), "SlidePic",
                    "PicQuantity", picCount.toString())
            // Keys and values are parallel lists paired by index: ItemName→goodsName,
            // Url→contentUrl.
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            keys.add("ItemName")
            keys.add("Url")

            val goodsName = buyersShowInfo.goodsName
            values.add(goodsName)

            val contentUrl = buyersShowInfo.contentUrl
            values.add(contentUrl)

            BuryDataManager.getInstance().eventUb(getPageName(), "ShowItem", keys, values)

            val showAlias = buyersShowInfo.showAlias
            reportEvent(true, goodsName, showAlias)
        }
    }

    // Source and Status are always sent; on success Video, ItemName and Number (the show alias)
    // are added, so a failure report carries only two pairs.
    private fun reportEvent(success: Boolean, goodsName: String, showAlias: String) {
        val keys = ArrayList<String>()
        val values = ArrayList<String>()
        keys.add("Source")
        keys.add("Status")
        values.add(from)
        values.add(if (success) "Succeed" else "Failed")
        if (success) {
            keys.add("Video")
            keys.add("ItemName")
            keys.add("Number")
            values.add(if (isVideo) "True" else "False")
            values.add(goodsName)
            values.add(showAlias)
        }
        BuryDataManager.getInstance().eventUb(getPageName(), keys, values)
    }

    override fun showError(msg: String?, code: Int) {
        super.showError(msg, code)
        // Failure reports pass empty strings, which go unused because success is false.
        reportEvent(false, "", "")
    }

}
