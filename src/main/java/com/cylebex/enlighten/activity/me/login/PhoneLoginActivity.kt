/*
 * Drives a phone-number login screen that also binds a phone number to a pending WeChat login when
 * launched with "has_wechat_login". Input flows from the phone and code fields, the send-code and
 * confirm buttons, a one-key auth page opened through ShanyanUtil and EventBus messages into
 * LoginPresenter calls, and results come back through the LoginContract.View callbacks. The
 * bind-mode flag, the previous token, biz code and WeChat auth code are read from the intent in
 * onCreate and then shared by the manual form, the one-key callbacks and the companion launchers.
 * onCreate must register EventBus and attach the presenter before initView runs and the string
 * config is requested.
 */
package com.cylebex.enlighten.activity.me.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityPhoneLoginBinding
import com.cylebex.enlighten.mvp.contract.LoginContract
import com.cylebex.enlighten.mvp.presenter.LoginPresenter
import com.cylebex.enlighten.util.DefaultTextWatcher
import com.cylebex.enlighten.util.HomeDialogManager
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ShanyanUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.isNeedShowChuangLan
import com.cylebex.enlighten.util.isNeedShowWechatLogin
import com.cylebex.enlighten.util.startActivitySafely
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.Lazy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity that acts as its own click listener and presenter view. The companion holds the one-key
 * auth callbacks as static helpers that receive the activity explicitly and reach its private
 * state.
 */
@Suppress("UNUSED_PARAMETER")
class PhoneLoginActivity : BaseActivity(), View.OnClickListener, LoginContract.View {
    /**
     * True when launched through toBind. It switches the title, hides the WeChat entry and routes
     * confirmations to bindPhoneNumber instead of a plain login.
     */
    private var hasWechatLogin = false
    private var previousBizCode = 0
    /**
     * Set only by onAuthAction. Until that action reports code 1, the WeChat buttons on the
     * one-key page show the privacy warning instead of starting a WeChat request.
     */
    private var wechatAvailable = false
    /**
     * Kept true while the resend timer runs, so typing an 11-digit number cannot re-enable the
     * send-code button mid-countdown.
     */
    private var countingDown = false
    private val presenter: LoginPresenter = LoginPresenter()
    private val disabledColor: Int = Color.parseColor("#cccccc")
    private var wxAuthCode = ""
    /**
     * Filled from the "previous_step_token" extra and passed back unchanged to bindPhoneNumber and
     * to toBind.
     */
    private var previousStopToken = ""
    /**
     * Event page name used by the one-key auth callbacks, while the manual form reports under
     * getPageName().
     */
    private var trackingPage = ""
    /**
     * Shown when the agreement box is unchecked, and also reused when WeChat login is tapped on
     * the one-key page before it is available.
     */
    private var privacyWarning = "请先同意隐私协议"
    private val bindingLazy: Lazy<ActivityPhoneLoginBinding> =
        lazy { ActivityPhoneLoginBinding.inflate(layoutInflater) }
    /**
     * Created and registered on first access, which happens only when a WeChat request is sent.
     */
    private val wxApiLazy: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).also {
            it.registerApp("YOUR_WECHAT_APP_ID")
        }
    }
    private val tickInterval: Long = 1000L
    /**
     * Resend lock of 59 ticks of one second each.
     */
    private val countdownMillis: Long = 59 * tickInterval

    /**
     * Touches the binding only from its callbacks, which run after onCreate has inflated the view.
     */
    private val countdownTimer = object : CountDownTimer(countdownMillis, tickInterval) {
        override fun onFinish() {
            countingDown = false
            binding.getCodeBtn.text = "重新获取"
            // After the countdown, the button is re-enabled only if the phone field currently
            // holds exactly 11 characters.
            binding.getCodeBtn.isEnabled = binding.etPhone.length() == 11
            binding.getCodeBtn.setTextColor(
                if (binding.getCodeBtn.isEnabled) Color.WHITE else disabledColor
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            countingDown = true
            // Rounds the remaining time up to whole seconds, e.g. 58,990 ms left gives 58 + 1 =
            // 59, so the label never shows 0s while ticking.
            val seconds = (millisUntilFinished / tickInterval).toInt() + 1
            binding.getCodeBtn.isEnabled = false
            binding.getCodeBtn.text = "${seconds}s重新获取"
            binding.getCodeBtn.setTextColor(disabledColor)
        }
    }

    private val binding: ActivityPhoneLoginBinding
        get() = bindingLazy.value

    private val wxApi: IWXAPI
        get() = wxApiLazy.value

    private fun initView() {
        // Each watcher recomputes the confirm button from both fields, because either edit can
        // complete or break the 11-digit phone plus 4-digit code pair.
        binding.etPhone.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.getCodeBtn.isEnabled = !countingDown && s != null && s.length == 11
                binding.getCodeBtn.setTextColor(
                    if (binding.getCodeBtn.isEnabled) Color.WHITE else disabledColor
                )
                setAckButtonEnabled(binding.etCode.length() == 4 && s != null && s.length == 11)
            }
        })
        binding.etCode.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                setAckButtonEnabled(binding.etPhone.length() == 11 && s != null && s.length == 4)
            }
        })

        // The agreement box starts unchecked, so both confirm and WeChat login first show the
        // privacy warning.
        binding.checkBox.isChecked = false
        binding.getCodeBtn.setOnClickListener(this)
        binding.wechatLoginImg.setOnClickListener(this)
        binding.wechatLoginTxt.setOnClickListener(this)
        binding.ackButton.setOnClickListener(this)

        // Called again from onGetStringConfigFinished, so the WeChat entry is shown or hidden once
        // more after the config request completes.
        updateLoginViewState()
        setupProtocolText()
        setAckButtonEnabled(false)
    }

    private fun updateLoginViewState() {
        // Bind mode always hides the WeChat entry, because a WeChat login is already in progress,
        // and shows a back arrow.
        if (hasWechatLogin) {
            binding.wechatLoginTxt.visibility = View.INVISIBLE
            binding.wechatLoginImg.visibility = View.INVISIBLE
            binding.titleTxt.text = "绑定手机号"
            binding.ivBack.visibility = View.VISIBLE
            return
        }
        if (isNeedShowWechatLogin()) {
            binding.wechatLoginImg.visibility = View.VISIBLE
            binding.wechatLoginTxt.visibility = View.VISIBLE
        } else {
            binding.wechatLoginTxt.visibility = View.INVISIBLE
            binding.wechatLoginImg.visibility = View.INVISIBLE
        }
        binding.titleTxt.text = "手机验证码登录"
        binding.ivBack.visibility = View.INVISIBLE
    }

    private fun setAckButtonEnabled(enable: Boolean) {
        val button = binding.ackButton
        button.isEnabled = enable
        // A disabled button is drawn at half opacity as well as being unclickable.
        button.alpha = if (enable) 1.0f else 0.5f
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.getCodeBtn -> {
                val phone = binding.etPhone.text
                // The timer starts and the SMS request goes out only for non-empty input, but the
                // click is tracked in every case.
                if (!phone.isNullOrEmpty()) {
                    countdownTimer.start()
                    presenter.getMsgCode(binding.etPhone.text.toString())
                    binding.etCode.requestFocus()
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickSendVcode")
            }

            R.id.ackButton -> {
                if (binding.checkBox.isChecked) {
                    val phone = binding.etPhone.text
                    val code = binding.etCode.text
                    if (!phone.isNullOrEmpty() && !code.isNullOrEmpty()) {
                        // Bind mode sends the stored token, biz code and WeChat code with an empty
                        // one-key token, plus the typed phone and code. Plain mode logs in with
                        // the phone and code only.
                        if (hasWechatLogin) {
                            presenter.bindPhoneNumber(
                                previousStopToken,
                                previousBizCode,
                                wxAuthCode,
                                "",
                                phone.toString(),
                                code.toString()
                            )
                        } else {
                            presenter.phoneNumberLogin(phone.toString(), code.toString())
                        }
                    }
                } else {
                    Toast.makeText(this, privacyWarning, Toast.LENGTH_SHORT).show()
                }
                BuryDataManager.getInstance().eventUb(pageName, "ClickLogin")
            }

            R.id.wechatLoginImg, R.id.wechatLoginTxt -> {
                BuryDataManager.getInstance().eventUb(pageName, "ClickWechat")
                if (binding.checkBox.isChecked) {
                    requestWechatLogin()
                } else {
                    Toast.makeText(this, privacyWarning, Toast.LENGTH_SHORT).show()
                }
            }

            else -> Unit
        }
    }

    override fun getPageName(): String {
        // Selects the event page name from the launch mode. All manual-form tracking goes through
        // it.
        return if (hasWechatLogin) "AddPhoneMobileLogin" else "SignInPhone"
    }

    override fun onLogin() {
    }

    /**
     * Closes any one-key auth page that is still open before finishing, so neither screen stays
     * behind after success.
     */
    override fun onLoginSuccess(status: String) {
        BuryDataManager.getInstance().eventUb(pageName, status)
        ShanyanUtil.getInstance().finishAuthActivity()
        finish()
    }

    override fun onLoginFailed(message: String?) {
        ToastUtils.showErrorShortMessage(message)
    }

    override fun sendMsgCodeSuccess() {
        ToastUtils.showShortMessage("验证码已发送")
    }

    /**
     * A null message is recorded as the text "null" in the failure event.
     */
    override fun phoneNumberLoginFailed(message: String?) {
        ToastUtils.showErrorShortMessage(message)
        BuryDataManager.getInstance().eventUb(pageName, "MobileLoginFailed", "Issue", message ?: "null")
    }

    override fun wechatLoginFailed(message: String?) {
        ToastUtils.showErrorShortMessage(message)
        BuryDataManager.getInstance().eventUb(pageName, "WechatLoginFailed")
    }

    /**
     * Drops outstanding requests and covers the screen with a dim dialog, then repeats the login
     * with the values the presenter handed back plus this page name.
     */
    override fun onContinueRegister(
        previousStopToken: String?,
        previousBizCode: Int,
        mobile: String?,
        smsCode: String?,
        wxCode: String?
    ) {
        cancelRequest()
        mDialogHelper.showDimDialog(this, "正在登录")
        presenter.login(
            previousStopToken,
            previousBizCode,
            mobile,
            smsCode,
            wxCode,
            pageName,
            ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)

        HomeDialogManager.getInstance().reset()
        previousBizCode = intent.getIntExtra("previous_biz_code", 0)
        // These extra keys must match the ones written by start and toBind, and missing values
        // fall back to 0, empty or false.
        previousStopToken = intent.getStringExtra("previous_step_token", "")
        wxAuthCode = intent.getStringExtra("wx_auth_code", "")
        hasWechatLogin = intent.getBooleanExtra("has_wechat_login", false)

        // The activity must be registered before any type 6 or 4 message can reach onMessageEvent.
        EventBus.getDefault().register(this@PhoneLoginActivity)
        presenter.attachView(this@PhoneLoginActivity)

        // The device is recorded only when Preferences reports it is needed.
        if (Preferences.needRecordAdDevice()) {
            presenter.adDevice()
        }

        trackingPage = if (hasWechatLogin) "AddPhoneOneClick" else "SignInOneButton"
        initView()
        // The one-key flow starts from onGetStringConfigFinished rather than here, so it waits for
        // this request.
        presenter.doGetStringConfig()
    }

    override fun onGetStringConfigFinished() {
        // When the extra is absent, auto-start defaults to true, so a bare launch opens the
        // one-key page if isNeedShowChuangLan allows it.
        if (intent.getBooleanExtra("auto_start_one_key_login", true) &&
            isNeedShowChuangLan()
        ) {
            startOneKeyLogin()
        }
        updateLoginViewState()
    }

    private fun startOneKeyLogin() {
        showLoading()
        // The timeout is posted before the auth page opens. If onAuthFinished does not remove it
        // within 5 seconds, authTimeoutTask closes the page and clears the loading state.
        binding.root.postDelayed(authTimeoutTask, 5000L)
        ShanyanUtil.getInstance().setActionListener { action, code, message ->
            onAuthAction(this@PhoneLoginActivity, action, code, message)
        }
        ShanyanUtil.getInstance().openLoginAuth(
            { context, view -> onAuthButtonClick(this@PhoneLoginActivity, context, view) },
            { code, message -> onAuthFinished(this@PhoneLoginActivity, code, message) },
            { code, message -> onAuthTokenResult(this@PhoneLoginActivity, code, message) },
            hasWechatLogin
        )
    }

    private fun requestWechatLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "app_state"
        wxApi.sendReq(req)
    }

    override fun onDestroy() {
        // The timer is stopped first so no further tick updates the button during teardown.
        countdownTimer.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this@PhoneLoginActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Delivered on the main thread. Type 6 passes its arg to wechatLogin and type 4 closes
        // this screen, while other types are ignored.
        when (event.type) {
            6 -> presenter.wechatLogin(event.arg)
            4 -> finish()
            else -> Unit
        }
    }

    private fun setupProtocolText() {
        val text = SpannableStringBuilder()
        text.append("登录即表明同意 隐私政策 和 用户服务协议 \n以及 儿童个人信息保护规则")

        val primaryColor = ContextCompat.getColor(this, R.color.cylebex_orange)
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickPrivacy")
                SchemeJumpUtil.dealSchemeJump(
                    this@PhoneLoginActivity,
                    System.getProperty("api.base.url", "https://app.example/") + "static/app-pages-v2/privacy-protocol-detail.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = primaryColor
            }
        }
        val serviceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickService")
                SchemeJumpUtil.dealSchemeJump(
                    this@PhoneLoginActivity,
                    System.getProperty("api.base.url", "https://app.example/") + "static/app-pages/user-protocol.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = primaryColor
            }
        }
        val kidsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickKids")
                SchemeJumpUtil.dealSchemeJump(
                    this@PhoneLoginActivity,
                    System.getProperty("api.base.url", "https://app.example/") + "static/app-pages/kids-protocol.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = primaryColor
            }
        }

        val flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        // The offsets follow the appended text: 8–12 covers 隐私政策, 15–21 covers 用户服务协议 and 26–36
        // covers 儿童个人信息保护规则. Any change to the sentence must move these ranges.
        text.setSpan(privacySpan, 8, 12, flags)
        text.setSpan(serviceSpan, 15, 21, flags)
        text.setSpan(kidsSpan, 26, 36, flags)

        binding.tvProtocol.text = text
        // A transparent highlight keeps tapped links from flashing a background, and
        // LinkMovementMethod makes the spans clickable.
        binding.tvProtocol.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    // Closes the one-key auth page and the loading state if it has not reported back in time.
    private val authTimeoutTask = Runnable {
        Companion.closeAuthPage(this@PhoneLoginActivity)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, autoStartOneKeyLogin: Boolean) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra("has_wechat_login", false)
            intent.putExtra("auto_start_one_key_login", autoStartOneKeyLogin)
            startActivitySafely(intent, context)
        }

        @JvmStatic
        fun toBind(
            context: Context,
            previousStopToken: String,
            code: Int,
            wxAuthCode: String,
            autoStartOneKeyLogin: Boolean
        ) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra("has_wechat_login", true)
            intent.putExtra("previous_biz_code", code)
            intent.putExtra("previous_step_token", previousStopToken)
            intent.putExtra("wx_auth_code", wxAuthCode)
            intent.putExtra("auto_start_one_key_login", autoStartOneKeyLogin)
            startActivitySafely(intent, context)
        }

        private fun closeAuthPage(activity: PhoneLoginActivity) {
            ShanyanUtil.getInstance().finishAuthActivity()
            activity.hideLoading()
        }

        private fun onAuthAction(activity: PhoneLoginActivity, action: Int, code: Int, message: String?) {
            // Only action 2 is acted on, and it marks WeChat available exactly when its code is 1.
            if (action == 2) {
                activity.wechatAvailable = code == 1
            }
        }

        private fun onAuthButtonClick(activity: PhoneLoginActivity, context: Context, view: View) {
            when (view.id) {
                R.id.otherLoginBtn -> {
                    // In bind mode, "other login" opens a fresh bind-mode screen with auto-start
                    // off. In every case the auth page is then closed, leaving the manual form.
                    if (activity.hasWechatLogin) {
                        toBind(
                            context,
                            activity.previousStopToken,
                            activity.previousBizCode,
                            activity.wxAuthCode,
                            false
                        )
                    }
                    BuryDataManager.getInstance().eventUb(activity.trackingPage, "ClickOther")
                    ShanyanUtil.getInstance().finishAuthActivity()
                }

                R.id.wechatLoginTxt, R.id.wechatLoginImg -> {
                    if (activity.wechatAvailable) {
                        ShanyanUtil.getInstance().finishAuthActivity()
                        activity.requestWechatLogin()
                        BuryDataManager.getInstance().eventUb(activity.trackingPage, "ClickWechat")
                        return
                    }
                    Toast.makeText(activity, activity.privacyWarning, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }

        /**
         * Clears the loading state and the pending timeout whatever the code. Any code other than
         * 1000 closes the auth page, while 1000 records a screen view and, in bind mode, finishes
         * this activity.
         */
        private fun onAuthFinished(activity: PhoneLoginActivity, code: Int, message: String?) {
            activity.hideLoading()
            activity.binding.root.removeCallbacks(activity.authTimeoutTask)
            if (code != 1000) {
                ShanyanUtil.getInstance().finishAuthActivity()
                return
            }
            BuryDataManager.getInstance().screenUb(activity.trackingPage)
            if (activity.hasWechatLogin) {
                activity.finish()
            }
        }

        private fun onAuthTokenResult(activity: PhoneLoginActivity, code: Int, message: String?) {
            // Code 1011 is ignored here, with no parsing and no tracking event.
            if (code == 1011) {
                return
            }

            try {
                // The message must be a JSON object. Success reads its "token" and failure reads
                // its "message", and any parse error or missing field falls into the catch, so no
                // ClickPhone event is sent.
                val json = JsonParser.parseString(message).asJsonObject
                val status: String
                if (code == 1000) {
                    status = "Succeed"
                    if (activity.hasWechatLogin) {
                        // Bind mode sends the one-key token with an empty phone and code, the
                        // reverse of the manual bind path.
                        activity.presenter.bindPhoneNumber(
                            activity.previousStopToken,
                            activity.previousBizCode,
                            activity.wxAuthCode,
                            json["token"].asString,
                            "",
                            ""
                        )
                    } else {
                        activity.presenter.oneKeyLogin(json["token"].asString)
                    }
                } else {
                    status = "Failed"
                    ToastUtils.showErrorShortMessage(json["message"].asString)
                }
                BuryDataManager.getInstance().eventUb(activity.trackingPage, "ClickPhone", "Status", status)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
