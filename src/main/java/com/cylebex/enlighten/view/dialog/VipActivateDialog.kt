/*
 * Shows a full-screen dialog with a configurable title and message, a QR code image, a save button
 * and a toggle for launching another app after saving. onCreate inflates the layout, fills the
 * text from the app's string config (falling back to a built-in message), then wires listeners in
 * initListener. Tapping save requests storage permission only when rxPermissions was created in
 * init; otherwise it calls saveQrCodeAndOpenWechat directly, which renders clTop to a file, may
 * launch the other app, then dismisses. buryParamsMap is shared by the show, save and close
 * analytics events.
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
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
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
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import io.reactivex.disposables.Disposable

/**
 * vip 激活提示弹框
 */
class VipActivateDialog(val mContext: Context, val mPageName: String) : Dialog(mContext, R.style.CustomDialogDim) {
    lateinit var tvTitle: TextView
    lateinit var itvAutoJumpWx: IconFontTextView
    lateinit var clAutoJumpWx: ConstraintLayout
    lateinit var tvContent: TextView
    lateinit var itvClose: IconFontTextView
    lateinit var ivQrCode: ImageView
    lateinit var ivSaveQrCode: ImageView
    lateinit var clTop: ConstraintLayout
    /**
     * Extra analytics parameters sent with the show, save and close events. It is read each time
     * an event fires, so entries added later still reach later events.
     */
    var buryParamsMap = ArrayMap<String, Any>()

    /** 保存订阅的权限请求 */
    private var saveSubscription: Disposable? = null
    /**
     * Stays null on Android 10 and above, or when the context is not a FragmentActivity.
     * initListener treats null as the signal to skip the permission request.
     */
    private var rxPermissions: RxPermissions? = null

    init {
        // 低于 Android 10 时才申请存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && mContext is FragmentActivity) {
            rxPermissions = RxPermissions(mContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_vip_activate, null)
        setContentView(view)
        // Sizes the window to the whole screen. The attributes are assigned back so the changed
        // values are applied.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ScreenUtils.getScreenHeight()
            it.attributes = layoutParams
        }

        // Views are bound only here, so the lateinit fields and the listeners exist only after
        // onCreate, which Dialog runs on the first show.
        tvTitle = view.findViewById(R.id.tv_title)
        itvAutoJumpWx = view.findViewById(R.id.itv_auto_jump_wx)
        clAutoJumpWx = view.findViewById(R.id.cl_auto_jump_wx)
        tvContent = view.findViewById(R.id.tv_content)
        itvClose = view.findViewById(R.id.iv_close)
        ivQrCode = view.findViewById(R.id.iv_qr_code)
        ivSaveQrCode = view.findViewById(R.id.iv_save_qr_code)
        clTop = view.findViewById(R.id.cl_top)

        val stringConfigBean = MainApplication.getInstance().getStringConfigBean()

        // A missing config gives an empty title and the built-in content text.
        val title = stringConfigBean?.subscribeMp?.title ?: ""
        val content = stringConfigBean?.subscribeMp?.content ?: "您已成为星芽会员\n请关注【星芽早教App】公众号\n回复\"激活\"获取永久App权益"

        tvTitle.text = title
        val ssb = SpannableString(content)
        // Colors only the first occurrence of the two-character keyword. For example, index 20
        // colors characters 20 and 21, since the span end is exclusive. Content without the
        // keyword is set as plain text.
        val activateIndex = content.indexOf("激活")
        if (activateIndex != -1) {
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#f83001")), activateIndex, activateIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvContent.text = ssb
        } else {
            tvContent.text = content
        }
        // Auto-launch starts switched on, so saving opens the other app unless the user unticks
        // it.
        itvAutoJumpWx.isSelected = true
        // Builds that are neither online nor UAT show the test QR image; all others show the
        // release one.
        if (!BuildConfig.IS_ONLINE && !BuildConfig.IS_UAT) {
            ivQrCode.setImageResource(R.drawable.ic_test_vip_task_qr_code)
        } else {
            ivQrCode.setImageResource(R.drawable.ic_release_vip_task_qr_code)
        }

        initListener()

        // Touches outside are ignored. Closing happens through the close icon, back press or a
        // save.
        setCanceledOnTouchOutside(false)
    }

    private fun initListener() {
        itvClose.setOnClickListener { dismiss() }
        val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ivSaveQrCode.setOnClickListener {
            if (rxPermissions != null) {
                // Each tap replaces saveSubscription. A granted result saves; a permanent denial
                // opens the denied-permission dialog, whose callback saves if granted; any other
                // denial only shows a toast.
                saveSubscription = rxPermissions!!.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                    if (permission.granted) {
                        saveQrCodeAndOpenWechat(mContext)
                    } else if (permission.neverAskAgain) {
                        PermissionDeniedDialogUtils.showDeniedDialog(mContext, permissions, PermTypeDialogEnum.File_Perm) { _, granted ->
                            if (granted) {
                                saveQrCodeAndOpenWechat(mContext)
                            }
                        }
                    } else {
                        ToastUtils.showErrorShortMessage("读取存储权限未授予, 不能读取相册,请到系统设置中管理相关权限")
                    }
                }
            } else {
                saveQrCodeAndOpenWechat(mContext)
            }
        }
        // Icon and selection flip together, so isSelected (read when saving) matches what the user
        // sees. The event reports the new state as Tick or Cancel.
        clAutoJumpWx.setOnClickListener {
            if (itvAutoJumpWx.isSelected) {
                itvAutoJumpWx.setText(R.string.icon_player_o)
                itvAutoJumpWx.isSelected = false
            } else {
                itvAutoJumpWx.setText(R.string.icon_tick)
                itvAutoJumpWx.isSelected = true
            }
            BuryDataManager.getInstance().eventUb(mPageName, "ClickMemberOfficialAuto", ArrayMap<String, Any>().apply { put("TickStatus", if (itvAutoJumpWx.isSelected) "Tick" else "Cancel") })
        }

        // Fires on every dismissal, including the dismiss at the end of a save.
        setOnDismissListener { BuryDataManager.getInstance().eventUb(mPageName, "CloseMemberOfficialPop", buryParamsMap) }
    }

    /**
     * Logs the save, shows the activity's loading state when the context is a BaseActivity, and
     * renders clTop to a file. When auto-launch is ticked, it starts the other app. The finally
     * block hides loading and dismisses whether the save succeeded, failed or threw.
     */
    private fun saveQrCodeAndOpenWechat(context: Context) {
        try {
            BuryDataManager.getInstance().eventUb(mPageName, "ClickMemberOfficialSave", buryParamsMap)
            if (mContext is BaseActivity) {
                mContext.showLoading()
            }
            if (!BitmapUtil.createBitmapFromViewCacheToFile(mContext, clTop, null)) {
                ToastUtils.showErrorShortMessage("保存失败，请重试")
            }
            if (itvAutoJumpWx.isSelected) {
                // getLaunchIntentForPackage returns null when the package has no launch entry; in
                // that case nothing is started.
                val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                intent?.run {
                    putExtra("LauncherUI.From.Scaner.Shortcut", true)
                    startActivitySafely(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showErrorShortMessage("保存失败，请重试")
        } finally {
            if (mContext is BaseActivity) {
                mContext.hideLoading()
            }
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        // Disposes a pending permission request so its callback cannot run after the dialog leaves
        // the window.
        if (saveSubscription != null && !saveSubscription!!.isDisposed) {
            saveSubscription!!.dispose()
        }
        super.onDetachedFromWindow()
    }

    override fun show() {
        super.show()
        // Logged after super.show(), so on first display onCreate has already run.
        BuryDataManager.getInstance().eventUb(mPageName, "ShowMemberOfficialPop", buryParamsMap)
    }

    fun setBuryParamsMap(buryParamsMap: ArrayMap<String, Any>?): VipActivateDialog {
        // Merges rather than replaces: repeated calls add keys, and later values overwrite equal
        // keys. Null is ignored, and the dialog is returned for chaining before show().
        buryParamsMap?.let { buryParamsMap -> this.buryParamsMap.putAll(buryParamsMap) }
        return this
    }
}
