/*
 * Screen for a single buyer show. It reads an id and a source from the intent, asks the presenter
 * for details, and fills the header, the media layout and an embedded WebView from the result,
 * reporting analytics events as it goes. Presenter results come back through getDetailSuccess,
 * voteSuccess, getInvitationSuccess or showError, and the like button picks vote or delete-vote
 * from the voted flag. Video progress arrives over EventBus and is kept so onResume can seek the
 * player back after onPause. Invite loads the first resource's cover as a bitmap before opening
 * the share dialog.
 */
package com.cylebex.enlighten.activity.buyershow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BuyershowInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.ShareInvitationInfo
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.contract.BuyersShowContract
import com.cylebex.enlighten.mvp.presenter.BuyersShowPresenter
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.JsApi
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.WechatShareUrlDialog
import com.cylebex.enlighten.view.buyershow.BuyershowLayout
import com.cylebex.videoplayer.VideoPlayerView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyershowActivity : BaseActivity(), BuyersShowContract.View, JsApi.OnJsApiListener {

    @BindView(R.id.avatarImg)
    lateinit var avatarImg: ImageView

    @BindView(R.id.nameTxt)
    lateinit var nameTxt: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.buyershowLayout)
    lateinit var buyershowLayout: BuyershowLayout

    @BindView(R.id.inviteLl)
    lateinit var inviteLl: LinearLayout

    @BindView(R.id.likeCountTxt)
    lateinit var likeCountTxt: TextView

    @BindView(R.id.likeIconTxt)
    lateinit var likeIconTxt: IconFontTextView

    companion object {
        const val PARAM_KEY_ID = "param_key_id"
        const val PARAM_KEY_FROM = "param_key_from"

        @JvmStatic
        fun start(context: Context, id: String?, from: String) {
            val intent = Intent(context, BuyershowActivity::class.java)
            intent.putExtra(PARAM_KEY_ID, id ?: "")
            intent.putExtra(PARAM_KEY_FROM, from)
            startActivitySafely(intent, context)
        }
    }

    private lateinit var butterKnifeUnbinder: Unbinder

    private val presenter: BuyersShowPresenter = BuyersShowPresenter()
    private var id: String? = ""
    private var hasVideo: Boolean = false
    private var voted: Boolean = false
    private var from: String? = ""
    /**
     * Last playback position received with event type 1400; 0 means onResume does no seek.
     */
    private var seekPosition: Int = 0

    /**
     * Set from the reenter data, and -1 when that extra is absent.
     */
    private var shareElementIndex = -1

    /**
     * Set in onPause only when the player is playing or loading, and cleared once onResume has
     * resumed it.
     */
    private var wasVideoPlaying = false

    /**
     * Looked up with findViewById in onCreate, and used only through null-safe calls.
     */
    var contentView: WebView? = null

    private var title: String = ""
    private var description: String = ""
    private var invitationUrl: String = ""
    private var bottomShareDes: String = ""

    /**
     * Built on first use, so pageName is read then, and the same dialog instance is reused on
     * later invites.
     */
    private val wechatShareDlg: WechatShareUrlDialog by lazy {
        WechatShareUrlDialog(pageName)
    }

    /**
     * Keys and values are parallel lists paired by index. A success with hasVideo false sends
     * Source, Status, Video, ItemName and Number as keys, with from, Succeed, False, the item name
     * and the number as values. A failure sends only Source and Status.
     */
    private fun trackShowResult(status: Boolean, itemName: String, number: String) {
        val key = mutableListOf<String>()
        val value = mutableListOf<String>()

        key.add("Source")
        key.add("Status")
        value.add(from ?: "")
        value.add(if (status) "Succeed" else "Failed")

        if (status) {
            key.add("Video")
            key.add("ItemName")
            key.add("Number")
            value.add(if (hasVideo) "True" else "False")
            value.add(itemName)
            value.add(number)
        }

        BuryDataManager.getInstance().eventUb(pageName, key, value)
    }

    override fun getDetailSuccess(buyersShowInfo: BuyershowInfo?) {
        // A null result does nothing here, and reports neither success nor failure; title,
        // description and invitation URL are kept for the share dialog.
        buyersShowInfo?.let {
            title = it.title ?: ""
            description = it.description ?: ""
            invitationUrl = it.showInvitationUrl ?: ""
            // ShowInvite is reported only if the invite row is visible at the moment the details
            // arrive.
            if (inviteLl.visibility == View.VISIBLE) {
                BuryDataManager.getInstance().eventUb(pageName, "ShowInvite")
            }
            voted = it.isVoted
            nameTxt.text = it.nickName
            likeCountTxt.text = it.vote.parseToCountStr()
            likeIconTxt.text = if (it.isVoted) getString(R.string.icon_prize) else getString(R.string.icon_prize_no)
            Glide.with(avatarImg).load(it.avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(avatarImg)
            buyershowLayout.refresh(it.resource)

            try {
                // With no query in the content URL, id and from start a new query, so /p becomes
                // /p?id=7&from=home. Otherwise only &from is appended. Any exception, including a
                // failed parse, is printed and the page is not loaded.
                if (Uri.parse(it.contentUrl).query == null) {
                    contentView?.loadUrl("${it.contentUrl}?id=$id&from=$from")
                } else {
                    contentView?.loadUrl("${it.contentUrl}&from=$from")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (hasVideo) {
                // Before a video is viewed, running audio playback is paused and notifications are
                // cancelled.
                if (AudioController.get().isPlay) {
                    AudioController.get().onPause()
                }
                Notifier.get().cancelAll()

                // 浏览视频
                BuryDataManager.getInstance().eventUb(pageName, "ShowVideo")
            }

            // 浏览图片张数
            val picCnt = it.resource?.size ?: 0
            BuryDataManager.getInstance().eventUb(pageName, "SlidePic", "PicQuantity", picCnt.toString())

            // 浏览文章
            val keys = mutableListOf<String>()
            val values = mutableListOf<String>()

            keys.add("ItemName")
            keys.add("Url")
            values.add(it.goodsName ?: "")
            values.add(it.contentUrl)
            BuryDataManager.getInstance().eventUb(pageName, "ShowItem", keys, values)

            // The success event uses showAlias as its Number value.
            trackShowResult(true, it.goodsName ?: "", it.showAlias)
        }
    }

    override fun getInvitationSuccess(shareInvitationInfo: ShareInvitationInfo) {
        // A null description is stored as an empty string for the share dialog text.
        bottomShareDes = shareInvitationInfo.bottomShareDes ?: ""
    }

    override fun getPageName(): String {
        return "UserShow"
    }

    private fun applyContentHeight(contentHeight: Float) {
        // Float heights are truncated, so 812.7 becomes 812; assigning the same params object
        // again makes the view apply the new height.
        contentView?.layoutParams?.height = contentHeight.toInt()
        contentView?.layoutParams = contentView?.layoutParams
    }

    public override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        shareElementIndex = data.getIntExtra("extra_share_element_index", -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContentView(R.layout.activity_buyershow)

        contentView = findViewById(R.id.contentView)

        // Binding comes before init, so the presenter callbacks can use the bound views.
        butterKnifeUnbinder = ButterKnife.bind(this)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the bindings are dropped.
        buyershowLayout.videoView?.release()
        EventBus.getDefault().unregister(this)
        butterKnifeUnbinder.unbind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: MessageEvent) {
        // Only type 1400 is handled, and every other event type is ignored.
        when(ev.type) {
            // 视频播放进度
            1400 -> {
                seekPosition = ev.pos
            }
        }
    }

    override fun onPause() {
        super.onPause()
        buyershowLayout.videoView?.let {
            if (it.isPlaying || it.isLoading) {
                wasVideoPlaying = true
            }

            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Seeks only to positions above 0. Both fields are then reset, so a later resume without
        // new playback neither seeks nor resumes.
        if (wasVideoPlaying) {
            buyershowLayout.videoView?.let {
                if (seekPosition > 0) {
                    it.seekTo(seekPosition)
                }

                it.onResume()
            }

            wasVideoPlaying = false
            seekPosition = 0
        }
    }

    /**
     * 发起对晒单的点赞或取消点赞操作
     */
    @OnClick(R.id.likeTxt)
    fun likeClick() {
        // The UI is not changed here; the icon and count update only in voteSuccess.
        if (voted) {
            presenter.buyershowDeleteVote(id)
        } else {
            presenter.buyershowVote(id)
        }
    }

    /**
     * 分享晒单图片或晒单内容链接
     */
    @OnClick(R.id.inviteLl)
    fun invite() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickInvite")
        val buyershowResources = buyershowLayout.getBuyershowResources()
        // With no resources, only the ClickInvite event is sent and no dialog opens.
        if (!buyershowResources.isNullOrEmpty()) {
            val resource = buyershowResources[0]
            Glide.with(this).asBitmap().load(resource.cover).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    wechatShareDlg.update(resource, title, description, invitationUrl, bottomShareDes)
                    wechatShareDlg.show(supportFragmentManager, "")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // If the image target is cleared, the dialog is shown with no bitmap, unless it
                    // is already added or the state is saved.
                    wechatShareDlg.update(null, title, description, invitationUrl, bottomShareDes)
                    if (!wechatShareDlg.isAdded && !supportFragmentManager.isStateSaved) {
                        wechatShareDlg.show(supportFragmentManager, "")
                    }
                }
            })
        }
    }

    override fun voteSuccess(isVoted: Boolean, content: String?) {
        // The count text shows the presenter's content string as given.
        voted = isVoted
        likeIconTxt.text = if (voted) getString(R.string.icon_prize) else getString(R.string.icon_prize_no)
        likeCountTxt.text = content
    }

    private fun init() {
        // The view is attached before any request is made, and id is read before the detail
        // request, which depends on it.
        presenter.attachView(this)
        id = intent.getStringExtra(PARAM_KEY_ID, "")
        from = intent.getStringExtra(PARAM_KEY_FROM, "")
        initWebView()
        this.addRequest(presenter.getShowDetail(id))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        contentView?.run {
            val webSetting = settings
            // JavaScript and DOM storage are enabled before JsApi is added, so the loaded page can
            // call into the listener.
            webSetting.javaScriptEnabled = true
            webSetting.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // Waits 500 ms after the page finishes before sizing. contentHeight is
                    // multiplied by scale to get view pixels, so 1200 at scale 2.0 gives 2400.
                    webView?.postDelayed({
                        contentView?.run {
                            applyContentHeight(contentHeight * scale)
                        }
                    }, 500)
                }

                override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
                    // On an SSL error the load is cancelled, not continued.
                    handler?.cancel()
                }
            }

            JsApi.addJsApi(this, this@BuyershowActivity, this@BuyershowActivity)
        }
    }

    override fun showError(msg: String?, code: Int) {
        // The base error handling runs first, then a failed show result is reported with an empty
        // name and number.
        super.showError(msg, code)

        trackShowResult(false, "", "")
    }
}
