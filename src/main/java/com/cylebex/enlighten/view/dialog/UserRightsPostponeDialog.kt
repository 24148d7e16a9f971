/*
 * Shows a full-screen dialog that asks the user to follow an account and reply with a keyword, and
 * lets them save the top panel as an image. onCreate binds the views, fills the texts from the
 * remote string config or from built-in defaults, and picks a QR drawable. initListener then wires
 * the close, save and auto-launch toggle actions. On the save path, a storage permission is
 * requested below Android Q, then saveQrAndJumpWx runs and always ends by dismissing the dialog.
 * buryParamsMap is shared by the show, close, save and link-click tracking events, so callers
 * should fill it before show().
 */
package com.cylebex.enlighten.view.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.BuildConfig
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum
import com.cylebex.enlighten.dynpermission.RxPermissions
import com.cylebex.enlighten.util.BitmapUtil
import com.cylebex.enlighten.util.PermissionDeniedDialogUtils
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely

import io.reactivex.disposables.Disposable

class UserRightsPostponeDialog(val mContext: Context, val mPageName: String) :
        Dialog(mContext, R.style.CustomDialogDim) {
    lateinit var tvTitle: TextView
    lateinit var itvAutoJumpWx: IconFontTextView
    lateinit var clAutoJumpWx: ConstraintLayout
    lateinit var tvContent: TextView //内容栏
    lateinit var itvClose: IconFontTextView //关闭按钮
    lateinit var ivQrCode: ImageView
    lateinit var ivSaveQrCode: ImageView
    lateinit var clTop: ConstraintLayout
    lateinit var tvHintQuery: TextView
    /**
     * Holds the pending permission subscription so that onDetachedFromWindow can dispose it.
     */
    private var disposable: Disposable? = null
    private var rxPermissions: RxPermissions? = null

    /**
     * The same map instance is sent with several events, so whatever is merged in later is
     * reported by every event that fires afterwards.
     */
    var buryParamsMap: ArrayMap<String, Any> = ArrayMap()

    init {
        // Storage permission is only requested below Android Q and only when the context is a
        // FragmentActivity; otherwise rxPermissions stays null and saving goes ahead without a
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && mContext is FragmentActivity) {
            rxPermissions = RxPermissions(mContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_user_rights_postpone, null)
        setContentView(view)
        val window = this.window
        if (window != null) {
            val lp = window.attributes
            // 设置居中
            lp.gravity = Gravity.CENTER
            // The window is sized to the full screen, so the dim layout itself positions the
            // visible card.
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getScreenHeight()
            window.attributes = lp
        }

        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        itvAutoJumpWx = view.findViewById<IconFontTextView>(R.id.itv_auto_jump_wx)
        clAutoJumpWx = view.findViewById<ConstraintLayout>(R.id.cl_auto_jump_wx)
        tvContent = view.findViewById<TextView>(R.id.tv_content)
        itvClose = view.findViewById<IconFontTextView>(R.id.iv_close)
        ivQrCode = view.findViewById<ImageView>(R.id.iv_qr_code)
        ivSaveQrCode = view.findViewById<ImageView>(R.id.iv_save_qr_code)
        clTop = view.findViewById<ConstraintLayout>(R.id.cl_top)
        tvHintQuery = view.findViewById<TextView>(R.id.tv_hint_query)

        val stringConfig = MainApplication.getInstance().stringConfigBean
        // Each text falls back to its built-in default separately when the config, its
        // subscribeMpNotMember section, or that field is null.
        val title = stringConfig?.subscribeMpNotMember?.title ?: "只需一步 即可续期"
        val content = stringConfig?.subscribeMpNotMember?.content
                ?: "关注公众号「乐童早教 App」，回复关\n键词“续期”，App权益即可延长 30 天。"
        tvTitle.text = title
        val contentSpannableString = SpannableString(content)
        val singleString = "续期"
        // Only the first occurrence of singleString is colored. For example, if indexOf returns
        // 30, the span covers characters 30 to 32, and -1 leaves the text unstyled.
        val index = content.indexOf(singleString)
        if (index != -1) {
            contentSpannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#f83001")),
                    index,
                    index + singleString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = contentSpannableString
        } else {
            tvContent.text = content
        }

        var clickContent = "咨询中心门店，成为乐童会\n员，则可获取永久权益。"
        val clickSpanableStr = SpannableString(clickContent)
        val clickSingleStr = "咨询中心门店"
        // The default clickContent starts with clickSingleStr, so here the index is 0 and the
        // clickable span covers characters 0 to 6.
        val clickIndexStart = clickContent.indexOf(clickSingleStr)
        if (clickIndexStart != -1) {
            clickSpanableStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BuryDataManager.getInstance().eventUb(mPageName, "ClickNonmemberOfficialChoose", buryParamsMap)
                    // A null configured url falls back to the stored collect-leads URI.
                    SchemeJumpUtil.dealSchemeJump(mContext, stringConfig?.subscribeMpNotMember?.url ?: Preferences.getCollectLeadsUri())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Util.parseColor("#e95d10")
                    ds.isUnderlineText = true
                }
            }, clickIndexStart, clickIndexStart + clickSingleStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvHintQuery.text = clickSpanableStr
            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            tvHintQuery.movementMethod = LinkMovementMethod.getInstance() //使链接可点击
            tvHintQuery.setHighlightColor(Util.parseResourceColor(R.color.transparent)) //点击区域颜色
        } else tvHintQuery.text = clickContent


        // Auto-launch starts enabled. The toggle below switches the icon text and this selected
        // flag together.
        itvAutoJumpWx.isSelected = true
        // The test drawable is used only when the build is neither online nor UAT; every other
        // build gets the release drawable.
        when {
            !BuildConfig.IS_ONLINE -> {
                if (!BuildConfig.IS_UAT) {
                    ivQrCode.setImageResource(R.drawable.ic_test_vip_task_qr_code)
                } else {
                    ivQrCode.setImageResource(R.drawable.ic_release_vip_task_qr_code)
                }
            }
            else -> {
                ivQrCode.setImageResource(R.drawable.ic_release_vip_task_qr_code)
            }
        }

        initListener()
        // Touching outside does not cancel the dialog, so it closes only through the close button,
        // the back key or the end of a save.
        setCanceledOnTouchOutside(false)
    }


    private fun initListener() {
        itvClose.setOnClickListener {
            dismiss()
        }

        val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ivSaveQrCode.setOnClickListener {
            if (rxPermissions != null) {
                // requestEachCombined reports one combined result for the listed permissions.
                // Granted saves at once; neverAskAgain shows the settings dialog and saves only if
                // that callback reports granted; any other denial only shows a toast.
                disposable = rxPermissions!!.requestEachCombined(*permissions.toTypedArray())
                        .subscribe {
                            when {
                                it.granted -> {
                                    saveQrAndJumpWx(mContext)
                                }
                                it.neverAskAgain -> {
                                    PermissionDeniedDialogUtils.showDeniedDialog(mContext, permissions, PermTypeDialogEnum.File_Perm) { _, granted ->
                                        if (granted) {
                                            saveQrAndJumpWx(mContext)
                                        }
                                    }
                                }
                                else -> {
                                    ToastUtils.showErrorShortMessage("读取存储权限未授予, 不能读取相册,请到系统设置中管理相关权限")
                                }
                            }
                        }
            } else {
                saveQrAndJumpWx(mContext)
            }
        }

        // The tracking event reads isSelected after the flip, so it reports the new state.
        clAutoJumpWx.setOnClickListener {
            val selectedAutoJumpWx = itvAutoJumpWx.isSelected
            if (selectedAutoJumpWx) {
                itvAutoJumpWx.setText(R.string.icon_player_o)
                itvAutoJumpWx.isSelected = false
            } else {
                itvAutoJumpWx.setText(R.string.icon_tick)
                itvAutoJumpWx.isSelected = true
            }

            BuryDataManager.getInstance().eventUb(mPageName, "ClickNonmemberOfficialAuto", ArrayMap<String, Any>().also {
                it.put(
                    "TickStatus",
                    if (itvAutoJumpWx.isSelected) "Tick" else "Cancel"
                )
            })
        }
        // This fires on every dismiss, including the one in saveQrAndJumpWx's finally block, so a
        // save also sends the close event.
        this.setOnDismissListener {
            BuryDataManager.getInstance().eventUb(mPageName, "CloseNonmemberOfficialPop", buryParamsMap)
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops a late permission result from saving or showing dialogs for a
        // dialog that has left the window.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Whatever happens, the finally block hides the loading indicator and dismisses the dialog. A
     * failed save, or an exception from saving or launching, is shown to the user as an error. The
     * loading indicator is shown and hidden only when the context is a BaseActivity.
     */
    private fun saveQrAndJumpWx(context: Context) {
        try {
            BuryDataManager.getInstance().eventUb(mPageName, "ClickNonmemberOfficialSave", buryParamsMap)
            if (mContext is BaseActivity) {
                (mContext as BaseActivity).showLoading()
            }
            // The view cache of clTop is what gets saved. A false result only shows a toast; the
            // launch step below still runs.
            if (!BitmapUtil.createBitmapFromViewCacheToFile(mContext, clTop, null)) {
                ToastUtils.showErrorShortMessage("保存失败，请重试")
            }
            if (itvAutoJumpWx.isSelected) {
                // getLaunchIntentForPackage returns null when that package has no launch activity,
                // for example when it is not installed; then nothing is launched, but the dialog
                // is still dismissed.
                val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                if (intent != null) {
                    // Sets an extra on the launch intent for the target app to read.
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                    intent.startActivitySafely(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showErrorShortMessage("保存失败，请重试")
        } finally {
            if (mContext is BaseActivity) {
                (mContext as BaseActivity).hideLoading()
            }
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The event is sent only after super.show(), so it reports a dialog that is already
        // visible.
        BuryDataManager.getInstance().eventUb(mPageName, "ShowNonmemberOfficialPop", buryParamsMap)
    }

    /**
     * Merges rather than replaces: duplicate keys are overwritten, and a null argument leaves the
     * map unchanged. Returning this allows chaining before show().
     */
    fun setBuryParamsMap(buryParamsMap: ArrayMap<String, Any>?): UserRightsPostponeDialog {
        buryParamsMap?.let {
            this.buryParamsMap.putAll(it)
        }

        return this
    }
}
