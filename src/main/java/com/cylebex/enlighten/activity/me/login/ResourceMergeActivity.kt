/*
 * Shows a small centered dialog-style screen when a phone-number account and a WeChat account
 * clash during sign-in, in either a conflict mode (registration blocked) or a merge mode (merge
 * and continue). The launch extras are copied into fields in onCreate, and those fields then drive
 * the labels, the click handling and the login request body. In merge mode, confirming repeats the
 * login with the saved step token and credentials. A successful response is written into
 * Preferences, a device token is registered, and the user is routed to the home screen or to baby
 * setup depending on whether any babies exist.
 */
package com.cylebex.enlighten.activity.me.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.activity.me.baby.SelectBabyStateActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.api.BaseResponse
import com.cylebex.enlighten.api.RetrofitUtils
import com.cylebex.enlighten.api.RxUtils
import com.cylebex.enlighten.bean.LoginInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.databinding.ActivityResourceMergeBinding
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.base.CommonObserver
import com.cylebex.enlighten.util.OpenScreenAdUtil
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.RoundedCornersTransform
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ShanyanUtil
import com.cylebex.enlighten.util.bindAccountAndAddTags
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class ResourceMergeActivity : BaseActivity(), View.OnClickListener {

    /**
     * The four type values passed to start; only the two conflict values put the screen into
     * conflict mode, and the merge values or any other value give merge mode.
     */
    companion object {

        const val WX_2_MOBILE_CONFLICT = 0

        const val MOBILE_2_WX_CONFLICT = 1

        const val WX_2_MOBILE_MERGE = 2

        const val MOBILE_2_WX_MERGE = 3

        /**
         * Packs every argument into extras under fixed keys that onCreate reads back by the same
         * names, so a renamed key must change in both places.
         */
        @JvmStatic
        fun start(
            context: Context,
            flag: String?,
            type: Int,
            phoneNumber: String?,
            wxName: String?,
            stepToken: String?,
            code: Int,
            mobile: String?,
            smsCode: String?,
            wxAuthCode: String?
        ) {
            Intent(context, ResourceMergeActivity::class.java).apply {
                putExtra("key_flag", flag)
                putExtra("key_type", type)
                putExtra("key_phone_number", phoneNumber)
                putExtra("key_wx_name", wxName)
                putExtra("key_step_token", stepToken)
                putExtra("key_code", code)
                putExtra("key_mobile", mobile)
                putExtra("key_sms_code", smsCode)
                putExtra("key_wx_auth_code", wxAuthCode)
            }.startActivitySafely(context)
        }
    }

    /**
     * Inflated on first access, which happens in onCreate when the root view is set as the
     * content.
     */
    private val _binding by lazy {
        ActivityResourceMergeBinding.inflate(layoutInflater)
    }

    /**
     * True for conflict mode, false for merge mode; it decides visibility, texts, analytics labels
     * and what the confirm button does.
     */
    private var conflict = false
    /**
     * The step code from the launching flow; it is sent as previousBizCode and later compared
     * against 20000 when opening the home screen.
     */
    private var code = 0
    private var phoneNumber = ""
    private var wxName = ""
    private var flag = ""
    /**
     * These fields feed buildLoginRequestBody, so the merge login can resume the earlier step
     * without asking the user again.
     */
    private var stepToken = ""
    private var mobile = ""
    private var smsCode = ""
    private var wxAuthCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
        // Tapping outside the window does not close it, so the user has to pick one of the
        // buttons.
        setFinishOnTouchOutside(false)
        intent.also {
            this.flag = it.getStringExtra("key_flag", "")
            // A missing type gives -1, which is not a conflict value, so the screen opens in merge
            // mode; type 1 gives conflict mode, type 3 merge mode.
            this.conflict = isConflictType(it.getIntExtra("key_type", -1))
            this.phoneNumber = it.getStringExtra("key_phone_number", "")
            this.wxName = it.getStringExtra("key_wx_name", "")
            this.stepToken = it.getStringExtra("key_step_token", "")
            this.code = it.getIntExtra("key_code", 0)
            this.mobile = it.getStringExtra("key_mobile", "")
            this.smsCode = it.getStringExtra("key_sms_code", "")
            this.wxAuthCode = it.getStringExtra("key_wx_auth_code", "")
        }
        initView()
    }

    override fun getPageName(): String = ""

    override fun onResume() {
        super.onResume()
        // The window is resized in onResume to a fixed 275x366 dp and centered, so the screen
        // appears as a dialog over the previous one.
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            width = ScreenUtils.dp2px(275f)
            height = ScreenUtils.dp2px(366f)
        }
        // Logs a show event whose label depends on the mode, once on every resume.
        BuryDataManager.getInstance()
            .eventUb("SignIn", if (conflict) "ShowNotMerge" else "ShowMerge")
    }

    private fun isConflictType(type: Int) =
        type == WX_2_MOBILE_CONFLICT || type == MOBILE_2_WX_CONFLICT

    private fun initView() {
        // The header image is scaled to 275x116 dp, the window's width, and only the corners
        // enabled by setNeedCorner are rounded.
        val options = RequestOptions()
            .transform(RoundedCornersTransform(this, ScreenUtils.dp2px(8f).toFloat()).apply {
                setNeedCorner(true, true, false, false)
            })
            .override(ScreenUtils.dp2px(275f), ScreenUtils.dp2px(116f))
        Glide.with(_binding.ivHintHeader)
            .load(R.drawable.ic_parentage_logo)
            .apply(options)
            .into(_binding.ivHintHeader)

        // Cancel and its divider appear only in merge mode; in conflict mode the single confirm
        // button is the only way out.
        _binding.tvCancel.visibility = if (conflict) View.GONE else View.VISIBLE
        _binding.viewLine.visibility = if (conflict) View.GONE else View.VISIBLE
        // Both hint texts insert the phone number first and the WeChat name second; the text can
        // scroll when it is longer than the view.
        _binding.tvHint.text = if (conflict) String.format("检测到您的手机号%s 和微信号%s 课程信息冲突，不能注册，请更换手机号或微信号重新尝试。", phoneNumber, wxName)
        else String.format("检测到您的手机号%s 和微信号%s 带有不同课程信息，继续注册需要合并账号资产。", phoneNumber, wxName)
        _binding.tvHint.movementMethod = ScrollingMovementMethod.getInstance()
        _binding.tvConfirm.text = if (conflict) "我知道了" else "继续注册"

        // This block sets the final confirm label. Merge mode uses the register wording when flag
        // equals "LoginInteceptorDialog" and the bind wording for any other flag.
        if (conflict) {
            _binding.tvConfirm.text = "我知道了"
        } else {
            if ("LoginInteceptorDialog" == flag) {
                _binding.tvConfirm.text = "继续注册"
            } else {
                _binding.tvConfirm.text = "继续绑定"
            }
        }

        _binding.tvViewProperty.setOnClickListener(this)
        _binding.tvCancel.setOnClickListener(this)
        _binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_view_property -> {
                SchemeJumpUtil.goPropertyPage(this)
            }

            // Cancel posts event 37, closes the one-click auth screen and finishes; confirm in
            // conflict mode does the same three steps.
            R.id.tv_cancel -> {
                BuryDataManager.getInstance().eventUb("SignIn", "ClickCancel")
                EventBus.getDefault().post(MessageEvent(37))
                ShanyanUtil.getInstance().finishAuthActivity()
                this.finish()
            }

            R.id.tv_confirm -> {
                BuryDataManager.getInstance()
                    .eventUb("SignIn", if (conflict) "ClikcOK" else "ClickGoOn")
                if (conflict) {
                    EventBus.getDefault().post(MessageEvent(37))
                    ShanyanUtil.getInstance().finishAuthActivity()
                    this.finish()
                } else {
                    login2()
                }
            }
        }
    }

    /**
     * Sends the merge login and, on success, closes the auth screen and tells AudioController
     * about the login before handling the data. On failure the screen stays open and shows the
     * server message and code.
     */
    private fun login2() {
        val requestBody = buildLoginRequestBody()
        RetrofitUtils.getDefaultApi().login(requestBody)
            .compose(RxUtils.io_main())
            .subscribe(object : CommonObserver<BaseResponse<LoginInfo>>() {
                override fun onSuccess(response: BaseResponse<LoginInfo>?) {

                    ShanyanUtil.getInstance().finishAuthActivity()
                    AudioController.get().onLogin()

                    handleLoginResult(response?.data)
                }

                override fun onFail(errorMsg: ApiException) {
                    showError(errorMsg.msg, errorMsg.code)
                }
            })
    }

    /**
     * The body carries the earlier step token and biz code along with the mobile, SMS code and
     * WeChat auth code taken from the launch extras.
     */
    private fun buildLoginRequestBody(): RequestBody {
        return JsonObject().apply {
            addProperty("previousStepToken", stepToken)
            addProperty("previousBizCode", code)
            addProperty("mobile", mobile)
            addProperty("smsCode", smsCode)
            addProperty("wxAuthCode", wxAuthCode)
            addProperty("flashValidateToken", "")
        }.toString().toRequestBody()
    }

    /**
     * Null data returns early, which leaves this screen open even though the auth screen was
     * already closed in onSuccess.
     */
    private fun handleLoginResult(loginInfo: LoginInfo?) {
        if (loginInfo == null) return

        // Read before saveUserPreferences overwrites the stored customer id, so the check near the
        // end compares the old id with the new one.
        val previousCustomerId = Preferences.getCustomerId()
        saveUserPreferences(loginInfo)
        Preferences.saveToken(loginInfo.authToken)
        updateDevice()

        try {
            // babyBirthday is treated as epoch milliseconds, and only positive values are
            // formatted as yyyy-MM-dd; any exception here is printed and the login goes on.
            if (loginInfo.babyBirthday > 0) {
                Preferences.saveLeadsBabyBirthday(
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date(loginInfo.babyBirthday))
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The finish is requested before the next screen starts, so back navigation will not
        // return here.
        finish()

        // The first baby's nickname is stored, or its name when the nickname is empty. With at
        // least one baby the home screen opens and gets true for any code other than 20000; with
        // none the count is set to 0 and baby selection opens with source 0.
        if (!loginInfo.babies.isNullOrEmpty()) {
            Preferences.saveBabyCount(loginInfo.babies.size)
            loginInfo.babies[0].let {
                Preferences.saveBabyName(if (TextUtils.isEmpty(it.nickName)) it.name else it.nickName)
                Preferences.saveBabyAvatar(it.avatar)
            }
            HomeActivityNew.start(this, code != 20000)
        } else {
            Preferences.saveBabyCount(0)
            startActivity(Intent(this, SelectBabyStateActivity::class.java).apply {
                putExtra("create_baby_page_from", 0)
            })
        }

        // When the signed-in id differs from the previous one (for example "a" before, "b" now),
        // the open-screen ad is disabled and its cached picture deleted.
        loginInfo.user?.let {
            if (!TextUtils.equals(it._id, previousCustomerId)) {
                MainApplication.isShowOpenScreenAd = false
                OpenScreenAdUtil.deleteOpenScreenAdPic()
            }
        }

        EventBus.getDefault().post(MessageEvent(4))
    }

    /**
     * Sends the stored registration id to saveJgToken under the new token; the response does not
     * change anything on this screen.
     */
    private fun updateDevice() {
        val json = JsonObject().apply {
            addProperty("jgToken", Preferences.getRegisterId())
        }.toString().toRequestBody()
        RetrofitUtils.getDefaultApi().saveJgToken(json)
                .compose(RxUtils.io_main())
                .subscribe(object : CommonObserver<BaseResponse<String>>() {
                    override fun onSuccess(response: BaseResponse<String>?) {

                    }

                    override fun onFail(errorMsg: ApiException?) {
                    }
                })
    }

    /**
     * Nothing is stored when user is null. Otherwise every profile field is copied into
     * Preferences, the display name falls back to name when nickName is empty, and the user object
     * becomes MainApplication.personInfo before account binding and tagging run.
     */
    private fun saveUserPreferences(loginInfo: LoginInfo) {
        loginInfo.user?.run {
            Preferences.saveMeOldUser(meOldUser)
            Preferences.saveUserLevel(level)
            Preferences.saveUserScore(score)
            Preferences.saveWxNickName(wxNickName)
            Preferences.saveWxAvatar(wxAvatar)
            Preferences.saveNeedShowShopTab(showCenterTab)
            Preferences.saveCenterTabUrl(centerTabUri)
            Preferences.saveCollectLeadsUri(collectLeads)
            Preferences.saveCustomerId(_id)
            Preferences.saveWxUnionid(wxUnionid)
            Preferences.saveRcOnlineType(rcOnlineType)
            Preferences.saveSoOnlineType(soOnLineType)
            Preferences.saveOnlineType(onLineType)
            Preferences.saveMrcOnlineType(mrcOnLineType)
            Preferences.savePcOnlineType(pcOnLineType)
            Preferences.savePcTabShow(pcTabShow)
            Preferences.saveOfflineType(offLineType)
            Preferences.saveTioOnlineType(tioOnLineType)
            Preferences.saveOffCrmType(offCRMType)
            Preferences.saveCmLevel(cmLevel)
            Preferences.saveRcPunchEnd(rcPunchEnd)
            Preferences.savePersonAvatar(avatar)
            Preferences.savePersonMobile(mobile)
            Preferences.savePersonEmail(email)
            Preferences.savePersonName(if (TextUtils.isEmpty(nickName)) name else nickName)
            MainApplication.personInfo = this
            bindAccountAndAddTags()
        }
    }
}
