/*
 * Shows a share card for an offline evaluation result: an avatar over a background image, a
 * description with one highlighted value, a bottom tag and a QR code, all filled from Intent
 * extras. The companion start method packs those extras and initView unpacks them with the same
 * keys, so the two must stay in step. Tapping outside the card or the close button finishes the
 * page. The session and circle buttons snapshot the card view as a bitmap and pass it with the
 * WeChat API object to ShareUtils. Resume and pause report page views and visible time to
 * BuryDataManager.
 */
package com.cylebex.enlighten.activity.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.util.BitmapUtil
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.QrCodeUtils
import com.cylebex.enlighten.util.ShareUtils
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 类描述： 线下测评分享
 */
class OfflineEvaluationActivity: Activity() {

  /**
   * Created by ButterKnife.bind in onCreate and released in onDestroy, so it is only valid between
   * those two calls.
   */
  private lateinit var unbinder: Unbinder

  @BindView(R.id.avatarBolder)
  lateinit var avatarBolder: SimpleDraweeView

  @BindView(R.id.avatarImg)
  lateinit var avatarImg: SimpleDraweeView

  @BindView(R.id.descTxt)
  lateinit var descTxt: TextView

  @BindView(R.id.tagTxt)
  lateinit var tagTxt: TextView

  @BindView(R.id.qrCodeImg)
  lateinit var qrCodeImg: ImageView

  @BindView(R.id.closeBtn)
  lateinit var closeBtn: IconFontTextView

  @BindView(R.id.rootView)
  lateinit var rootView: ConstraintLayout

  @BindView(R.id.shareView)
  lateinit var shareView: ConstraintLayout

  @BindView(R.id.ll_session)
  lateinit var ll_session: LinearLayout

  @BindView(R.id.ll_circle)
  lateinit var ll_circle: LinearLayout

  private var wxApi: IWXAPI? = null

  /**
   * Set on each onResume and read in onPause, so each pause reports only the span since the latest
   * resume.
   */
  private var resumeTime: Long = 0L
  private val pageName: String = "EvaluationReportShare"

  /**
   * Card width in dp, taken as the screen width less 40dp of margin.
   */
  private val contentWidthDp: Float =
      ScreenUtils.px2dp(ScreenUtils.getScreenWidth().toFloat() - ScreenUtils.dp2px(40f)).toFloat()  // dp
  /**
   * Scales a 12sp text size to the card width against a 335dp reference card. If the width works
   * out to 320dp, this gives 320 * 12 / 335, about 11.46sp.
   */
  private val descTextSize: Float = contentWidthDp * 12 / 335f


  // Replaces "{#}" with the placeholder and highlights it
  private fun buildDescSpan(desc: String, placeHolder: String): SpannableString {
    // The index is taken before replacing, so it stays valid: text ahead of the first "{#}" does
    // not move. For "You beat {#} of kids" and "85%", it is 9 and the span covers 9 to 12. Every
    // "{#}" is replaced, but only the first is coloured, and nothing is coloured when there is no
    // marker or the placeholder is empty.
    val startPosition = desc.indexOf("{#}")
    val string = SpannableString(desc.replace("{#}", placeHolder))
    if (startPosition > -1 && placeHolder.isNotEmpty()) {
      string.setSpan(ForegroundColorSpan(Util.parseResourceColor(R.color.base_orange)), startPosition,
          startPosition + placeHolder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return string
  }

  private fun initView() {
    // This key must match the literal that start writes, since it has no constant.
    val bgImg = intent.getStringExtra("bg_img")
    val avatar = intent.getStringExtra(EXTRA_AVATAR)
    val desc = intent.getStringExtra(EXTRA_DESC)
    val placeHolder = intent.getStringExtra(EXTRA_PLACEHOLDER)
    val bottomDesc = intent.getStringExtra(EXTRA_BOTTOM_DESC)
    val qrCodeUrl = intent.getStringExtra(EXTRA_QR_CODE_URL)

    FrescoUtils.setImageUrl(avatarBolder, bgImg)
    FrescoUtils.setImageUrl(avatarImg, avatar)
    // Null extras become empty strings, which yields plain text with no highlight.
    descTxt.text = buildDescSpan(desc ?: "", placeHolder ?: "")
    descTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, descTextSize)
    tagTxt.text = bottomDesc
    tagTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, descTextSize)

    qrCodeImg.setImageBitmap(
        QrCodeUtils.createQRCodeBitmap(qrCodeUrl, ScreenUtils.dp2px(77f),
            BitmapFactory.decodeResource(resources, R.mipmap.ic_qrcode_logo), 0.3f)
    )

    closeBtn.setOnClickListener {
      BuryDataManager.getInstance().eventUb(pageName, "CloseShare")
      finish()
    }
    ll_session.setOnClickListener {
      BuryDataManager.getInstance().eventUb(pageName, "ClickShareToFriend")
      shareToPlatform(ShareUtils.SHARE_TYPE.WECHAT_SESSION)
    }
    ll_circle.setOnClickListener {
      BuryDataManager.getInstance().eventUb(pageName, "ClickShareToMoments")
      shareToPlatform(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE)
    }
    rootView.setOnClickListener {
      BuryDataManager.getInstance().eventUb(pageName, "CloseShare")
      finish()

    }
    // consume clicks so they don't reach rootView and close the page
    shareView.setOnClickListener {}

    // Created here before any share listener can run, so shareToPlatform normally gets a non-null
    // API object.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    wxApi?.registerApp("YOUR_WECHAT_APP_ID")
  }

  private fun shareToPlatform(type: ShareUtils.SHARE_TYPE) {
    // The bitmap is rebuilt from the card's current drawing on every tap rather than cached.
    val bitmap = BitmapUtil.createBitmapFromViewCache(shareView)
    ShareUtils.share(type, wxApi, bitmap, this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_offline_evaluation)
    // Binding must come before initView, which touches every bound view.
    unbinder = ButterKnife.bind(this)
    initView()
  }

  override fun onDestroy() {
    super.onDestroy()
    unbinder.unbind()
  }

  override fun onPause() {
    super.onPause()
    // Elapsed time is the current time minus the timestamp set in the latest onResume.
    BuryDataManager.getInstance().screenUb(System.currentTimeMillis() - resumeTime, pageName)
  }

  override fun onResume() {
    super.onResume()
    BuryDataManager.getInstance().screenUb(pageName)
    resumeTime = System.currentTimeMillis()
  }

  companion object {
    const val EXTRA_AVATAR = "avatar"
    const val EXTRA_DESC = "desc"
    const val EXTRA_PLACEHOLDER = "placeholder"
    const val EXTRA_BOTTOM_DESC = "bottom_desc"
    const val EXTRA_QR_CODE_URL = "qr_code_url"

    @JvmStatic
    fun start(context: Context, bgImg: String, avatar: String, desc: String, placeHolder: String, bottomDesc: String,
        qrCodeUrl: String) {
      // An empty QR URL shows a toast and returns without opening the page.
      if (TextUtils.isEmpty(qrCodeUrl)) {
        ToastUtils.showShortMessage("网络错误，请稍后重试~")
        return
      }
      val intent = Intent(context, OfflineEvaluationActivity::class.java)
      intent.putExtra("bg_img", bgImg)
      intent.putExtra(EXTRA_AVATAR, avatar)
      intent.putExtra(EXTRA_DESC, desc)
      intent.putExtra(EXTRA_PLACEHOLDER, placeHolder)
      intent.putExtra(EXTRA_BOTTOM_DESC, bottomDesc)
      intent.putExtra(EXTRA_QR_CODE_URL, qrCodeUrl)
      // Launches through the startActivitySafely extension on Intent, not through
      // context.startActivity directly.
      intent.startActivitySafely(context)
    }
  }

}
