/*
 * Shows a game tip's detail page: the launching intent supplies an id, background colour and name,
 * the presenter fetches detail info, and its game URL is loaded into a WebView. The WebView
 * client's page callbacks switch between the loading, error and content views. When free content
 * cannot be used, a bottom lock panel covers the page, and its text and analytics events depend on
 * the user's membership state. Praise requests go out one at a time behind praiseInProgress, and
 * the presenter's success or error callbacks update the count, the icon and that flag. onResume
 * stamps a time that onPause subtracts to report how long the screen was shown.
 */
package com.cylebex.enlighten.activity.content.game.tips

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylebex.common.utils.IconFonts
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.AlbumGameTipDetailInfo
import com.cylebex.enlighten.databinding.ActivityGameTipDetailBinding
import com.cylebex.enlighten.mvp.contract.GameTipDetailContract
import com.cylebex.enlighten.mvp.contract.GameTipDetailPresenter
import com.cylebex.enlighten.util.DialogHelper
import com.cylebex.enlighten.util.ExceptionUtils
import com.cylebex.enlighten.util.JsApi
import com.cylebex.enlighten.util.TipHelper
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.buryOnH5Error
import com.cylebex.enlighten.util.canUseFreeContent
import com.cylebex.enlighten.util.isForeverNotActivateAndExperienceDated
import com.cylebex.enlighten.util.isSubscribeTask
import com.cylebex.enlighten.util.needHidePaidView
import com.cylebex.enlighten.util.showForeverActivateDialog
import com.cylebex.enlighten.util.showPostponeDialog
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toContacting
import com.cylebex.enlighten.view.ShadowConstraintLayout
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.cylebex.enlighten.R

/**
 * Serves as the presenter's view and as the listener that initWebView hands to the JavaScript
 * bridge, so both can call back into this activity.
 */
class GameTipDetailActivity : Activity(), GameTipDetailContract.View, JsApi.OnJsGameDetailListener {

    /**
     * Assigned in onCreate, and every lazy view below reads it, so none of them may be touched
     * before onCreate runs.
     */
    private lateinit var binding: ActivityGameTipDetailBinding

    private var tipId: String? = null
    private var bkColor: String? = null
    private var tipName: String? = null
    /**
     * 1 means the user has praised the tip; updatePraiseIcon shows the empty icon only for 0 and
     * treats any other value as praised.
     */
    private var praiseState: Int = 0
    private var praiseCount: Int = 0
    private var praiseInProgress: Boolean = false
    /**
     * Set in onResume and read in onPause to measure visible time.
     */
    private var resumeTimeMillis: Long = 0
    // 页面加载是否出错
    private var hasLoadError = false

    /**
     * 错误页布局
     */
    private val errorView: LinearLayout by lazy {
        binding.error.llError
    }

    /**
     * loading页布局
     */
    private val loadingView: LinearLayout by lazy {
        binding.loading.llLoading
    }

    /**
     * h5加锁页布局
     */
    private val layoutBottomLock: ConstraintLayout by lazy {
        binding.includeVipLock.layoutBottomLock
    }

    /**
     * 立即购买
     */
    private val clContact: ShadowConstraintLayout by lazy {
        // Looked up inside the lock panel on first use, so it resolves only after the binding
        // exists.
        layoutBottomLock.findViewById<ShadowConstraintLayout>(R.id.cl_contact)
    }

    /**
     * title
     */
    private val tvLockTitle: TextView by lazy {
        layoutBottomLock.findViewById<TextView>(R.id.tv_lock_title)
    }

    /**
     * desc
     */
    private val tvLockDesc: TextView by lazy {
        layoutBottomLock.findViewById<TextView>(R.id.tv_lock_desc)
    }

    /**
     * 立即购买
     */
    private val tvLockEvent: TextView by lazy {
        layoutBottomLock.findViewById<TextView>(R.id.tv_lock_event)
    }

    /**
     * May be null; the loading callbacks use safe calls, so in that case no dialog is shown.
     */
    private val dialogHelper: DialogHelper? = DialogHelper.getInstance()

    /**
     * The presenter is created and attached to this view on first access, which happens in
     * onCreate.
     */
    private val presenter: GameTipDetailPresenter by lazy {
        val command = GameTipDetailPresenter()
        command.attachView(this)
        command
    }

    /**
     * Used as the screen name for every analytics call on this page.
     */
    private val pageName: String
        get() = "GameTipDetail"

    /**
     * A null result leaves the current views as they are; otherwise the server's praise count and
     * state are shown before the game page starts loading.
     */
    override fun getAlbumGameTipDetailInfoSuccess(data: AlbumGameTipDetailInfo?) {
        if (data == null) {
            return
        }

        praiseCount = data.praiseAmount
        updatePraiseCount()
        praiseState = data.isPraise
        updatePraiseIcon()

        // Loading the URL triggers onPageStarted, which hides the page and shows the loading view
        // until onPageFinished.
        binding.webView.loadUrl(data.gameUrl)
    }

    override fun onBackPressed() {
        exitWithAnimation()
        super.onBackPressed()
    }

    private fun exitWithAnimation() {
        finish()
        // Called after finish so that this exit animation replaces the default one.
        overridePendingTransition(0, R.anim.out_to_bottom_activity)
    }

    override fun onCancelPraiseSuccess() {
        ToastUtils.showShortMessage("取消点赞")
        // The count is adjusted locally rather than fetched again; for example, 10000 minus one
        // gives 9999, so the label changes from "1w+" to "9999".
        praiseCount--
        updatePraiseCount()
        praiseState = 0
        praiseInProgress = false
        updatePraiseIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before any lazy view can read it.
        binding = ActivityGameTipDetailBinding.inflate(layoutInflater)
        // Gives the page a bottom-up entry animation that matches exitWithAnimation.
        overridePendingTransition(R.anim.in_from_bottom_activity, 0)
        setContentView(binding.root)
        intent.run {
            tipId = getStringExtra("id")
            bkColor = getStringExtra("bk_color")
            tipName = getStringExtra("name")
        }
        // The WebView clients are set before the presenter request, so they are in place when the
        // URL arrives; missing extras are sent to the presenter as empty strings.
        initWebView()
        setupVipLock()
        presenter.getAlbumGameTipDetail(tipId ?: "", bkColor ?: "")
    }

    override fun onPause() {
        super.onPause()
        // Elapsed time since the last onResume, reported with the page name.
        val dtm = System.currentTimeMillis() - resumeTimeMillis
        BuryDataManager.getInstance().screenUb(dtm, pageName)

    }

    override fun onPraiseSuccess() {
        ToastUtils.showShortMessage("点赞成功")
        // Mirrors onCancelPraiseSuccess: the count goes up by one, the state becomes 1 and the
        // guard flag is cleared.
        praiseCount++
        updatePraiseCount()
        praiseState = 1
        praiseInProgress = false
        updatePraiseIcon()
    }

    override fun onResume() {
        super.onResume()
        pageViewDataBury()
        resumeTimeMillis = System.currentTimeMillis()
    }

    /**
     * These two views share one click handler that tells them apart by identity.
     */
    private fun getActionViews(binding: ActivityGameTipDetailBinding): ArrayList<View> =
        arrayListOf(binding.iftvCollapse, binding.iftvPraise)

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun setupVipLock() {
        // When free content is allowed the panel is hidden; otherwise the title, description and
        // button text are chosen from the activation and membership checks below.
        if (canUseFreeContent()) {
            layoutBottomLock.visibility = View.GONE
        } else {
            layoutBottomLock.visibility = View.VISIBLE
            // 阻止WebView的事件传递
            binding.webView.setOnTouchListener { _, _ ->
                true
            }

            // Activation state is checked first; the membership card is consulted only when this
            // is false.
            if (isForeverNotActivateAndExperienceDated()) {
                tvLockTitle.text = "激活 App 权益，解锁全部内容"
                tvLockDesc.visibility = View.GONE
                tvLockEvent.text = "立即激活"
                BuryDataManager.getInstance().eventUb(pageName, "ShowMemberActivate", "Name", tipName)
            } else {
                val info = MainApplication.personInfo
                // 用户身份未知
                if (info == null || info.vipCard == null) {
                    BuryDataManager.getInstance().eventUb(pageName, "ShowNonmemberOfficial", "Name", tipName)

                    tvLockTitle.text = "关注公众号延期，获取App权益"
                    tvLockDesc.visibility = View.GONE
                    tvLockEvent.text = "立即激活"
                } else {
                    // For subscribe-task cards, needHidePaidView decides whether the purchase
                    // description and button are hidden or shown.
                    if (info.vipCard.subscribeTask) {
                        tvLockTitle.text = "内容已到期"
                        if (needHidePaidView()) {
                            tvLockDesc.visibility = View.GONE
                            clContact.visibility = View.GONE
                        } else {
                            tvLockDesc.visibility = View.VISIBLE
                            tvLockDesc.text = "购买育儿好课，即可免费解锁该内容。"
                            tvLockEvent.text = "立即购买"
                            clContact.visibility = View.VISIBLE
                        }
                        BuryDataManager.getInstance().eventUb(pageName, "ShowNonmemberBuyPop", "Name", tipName)
                    } else {
                        BuryDataManager.getInstance().eventUb(pageName, "ShowNonmemberOfficial", "Name", tipName)

                        tvLockTitle.text = "关注公众号延期，获取App权益"
                        tvLockDesc.visibility = View.GONE
                        tvLockEvent.text = "立即激活"
                    }
                }
            }
        }

        // Built once holding the tip name, or an empty string, and passed to whichever dialog the
        // buy button opens.
        val pageParamsMap = ArrayMap<String, Any>()
        pageParamsMap["Name"] = tipName ?: ""
        // The listener is attached even when the panel is hidden; onBuyButtonClick chooses the
        // action at click time.
        clContact.setOnClickListener {
            onBuyButtonClick(this, pageParamsMap, it)
        }

        // 设置收起和点赞点击事件
        getActionViews(binding).forEach { view ->
            view.setOnClickListener {
                onActionViewClick(binding, this, it)
            }
        }
    }

    override fun showError(msg: String, code: Int) {
        // Clearing the flag here lets the user retry a praise after a failed request. Codes 102,
        // 103 and 104 show fixed messages; any other code shows the message that was passed in.
        praiseInProgress = false
        when (code) {
            102 -> ToastUtils.showErrorShortMessage("服务器开小差了~")

            103 -> ToastUtils.showErrorShortMessage("网络错误")

            104 -> ToastUtils.showErrorShortMessage("app开小差了~")
            else -> ToastUtils.showErrorShortMessage(msg)
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // 让WebView半透明的方法
        window.setFormat(PixelFormat.TRANSLUCENT)
        binding.webView.setWebViewClient(object : WebViewClient() {
            // Shows the error view or the page depending on hasLoadError and hides the loading
            // view in both cases.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!hasLoadError) {
                    errorView.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                } else {
                    errorView.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                }
                loadingView.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                // Each new load starts without an error and with the loading view shown.
                hasLoadError = false
                webView?.visibility = View.GONE
                errorView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }


            /**
             * M以上使用
             */
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a main-frame failure marks the page as failed; subresource errors are only
                // reported and logged.
                if (request?.isForMainFrame == true) {
                    hasLoadError = true
                }
                if (view != null && error != null && request != null) {
                    buryOnH5Error(
                        "GameTipDetailActivity-->onReceivedError over M",
                        view.url,
                        if (request.url != null && request.url.path != null) request.url.path.toString() else "", error.errorCode, error.description.toString(),
                        ""
                    )
                    ExceptionUtils.dumpExceptionToSDCard(error.errorCode, error.description.toString())
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // HTTP error responses are reported and logged but do not set hasLoadError, so the
                // page can still be shown.
                super.onReceivedHttpError(view, request, errorResponse)
                if (view != null && request != null && errorResponse != null) {
                    buryOnH5Error("GameTipDetailActivity-->onReceivedHttpError LOLLIPOP", view.url, "" + request.url, errorResponse.statusCode, errorResponse.reasonPhrase, "")
                    ExceptionUtils.dumpExceptionToSDCard(errorResponse.statusCode, "url = " + request.url + "; desc = " + errorResponse.reasonPhrase)
                }
            }

            // This older callback has no request to check, so it marks the page as failed for
            // every error it receives.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                buryOnH5Error("GameTipDetailActivity-->onReceivedError", view.url, failingUrl, errorCode, description, "")
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description)

                hasLoadError = true
            }

            // 出现SSL错误时取消加载
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The load is cancelled rather than allowed to proceed, and the error is reported
                // when a view and an error are present.
                handler?.cancel()
                if (view != null && error != null) {
                    buryOnH5Error("GameTipDetailActivity-->onReceivedSslError", view.url, "", 0, error.toString(), "")
                }
            }

        })

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Defers to the default alert handling.
                return super.onJsAlert(view, url, message, result)
            }
        })
        val settings = binding.webView.settings
        // JavaScript and DOM storage are turned on so the game page can run its scripts and keep
        // its state.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.allowFileAccess = true

        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // Registers the bridge with this activity as the listener for game-detail calls from the
        // page.
        JsApi.addJsApi(binding.webView, this, this)

        // Tapping the error view reloads the current page, which runs the started and finished
        // callbacks again.
        errorView.setOnClickListener {
            onErrorRetryClick(binding, it)
        }
    }

    /**
     * The analytics event and the presenter call both depend on the current praiseState: a tip
     * praised now (1) is cancelled, and any other value sends a new praise.
     */
    private fun togglePraise() {
        // Blocks a second request while one is pending. The flag is cleared in
        // onPraiseSuccess, onCancelPraiseSuccess and showError.
        if (praiseInProgress) {
            return
        }
        praiseInProgress = true
        val event = if (praiseState == 1) {
            "CancelLike"
        } else {
            "ClickLike"
        }
        BuryDataManager.getInstance().eventUb(pageName, event, "Name", tipName)
        TipHelper.vibrate(this, 50L)
        // Passing true asks the presenter to cancel the existing praise; the matching success
        // callback then updates the count and icon.
        presenter.gameTipsPraise(tipId!!, praiseState == 1)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePraiseCount() {
        // Zero or negative counts hide the label. Counts below 10000 are shown as they are, so
        // 12345 shows "1w+" and 150000 shows "10w+".
        if (praiseCount > 0) {
            binding.tvPraiseCount.visibility = View.VISIBLE
            if (praiseCount < 10000) {
                binding.tvPraiseCount.text = "$praiseCount"
            } else if (praiseCount < 100000) {
                binding.tvPraiseCount.text = "1w+"
            } else {
                binding.tvPraiseCount.text = "10w+"
            }
        } else {
            binding.tvPraiseCount.visibility = View.GONE
        }
    }

    private fun updatePraiseIcon() {
        if (praiseState == 0) {
            binding.iftvPraise.text = IconFonts.ICON_PRIZE_NO()
        } else {
            binding.iftvPraise.text = IconFonts.ICON_PRIZE()
        }
        // The icon is made visible on every update, including the first one after the detail info
        // arrives.
        binding.iftvPraise.visibility = View.VISIBLE
    }

    override fun hideGlobalLoading() {
        // Posted to the UI thread because it changes view visibility.
        runOnUiThread {
            showWebContent(this)
        }
    }

    override fun hideLoading() {
        dialogHelper?.dismissDialog()
    }

    override fun showLoading() {
        dialogHelper?.showDimDialog(this)
    }

    fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(pageName, "Name", tipName)
    }

    companion object {
        /**
         * A null context does nothing; the extra keys must match the ones onCreate reads.
         */
        fun openGameTipDetailActivity(context: Context?, _id: String?, bkColour: String?, name: String?) {
            if (context == null) return

            val intent = Intent(context, GameTipDetailActivity::class.java)
            intent.putExtra("id", _id)
            intent.putExtra("bk_color", bkColour)
            intent.putExtra("name", name)
            intent.startActivitySafely(context)
        }

        private fun showWebContent(activity: GameTipDetailActivity) = with(activity) {
            errorView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }

        /**
         * 立即购买点击事件
         */
        private fun onBuyButtonClick(activity: GameTipDetailActivity, pageParamsMap: ArrayMap<String, Any>, view: View) = with(activity) {
            // Checked in order: the activation dialog first, then contacting with "freeCourse" for
            // subscribe tasks, and otherwise the postpone dialog, each followed by its own
            // analytics event.
            when {
                isForeverNotActivateAndExperienceDated() -> {
                    showForeverActivateDialog(this, pageName, pageParamsMap)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickActivate", "Name", tipName)
                }
                isSubscribeTask() -> {
                    toContacting(this, "freeCourse")
                    BuryDataManager.getInstance().eventUb(pageName, "ClickNonmemberBuy", "Name", tipName)
                }
                else -> {
                    showPostponeDialog(this, pageName, pageParamsMap)
                    BuryDataManager.getInstance().eventUb(pageName, "ClickNonmemberOfficialRenew", "Name", tipName)
                }
            }
        }

        /**
         * 页面加载出错时点击重试
         */
        private fun onErrorRetryClick(binding: ActivityGameTipDetailBinding, view: View) {
            binding.webView.reload()
        }

        /**
         * 收起、点赞事件
         */
        private fun onActionViewClick(binding: ActivityGameTipDetailBinding, activity: GameTipDetailActivity, view: View) =
            with(activity) {
                // Clicks are matched to the two views from getActionViews; any other view is
                // ignored.
                when (view) {
                    binding.iftvCollapse -> exitWithAnimation()
                    binding.iftvPraise -> togglePraise()
                }
            }
    }
}
