/*
 * Bottom dialog that shares a web link to WeChat Moments or a WeChat chat. The caller passes the
 * bitmap, link and bottom tip text through update. onViewCreated binds the two share buttons and
 * shows the tip. onClick builds the link request with ShareUtils, sends it through a lazily
 * created IWXAPI, records a click event and closes the dialog. Each onResume anchors the window to
 * the bottom at full screen width and records a show event.
 */
package com.cylebex.enlighten.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.util.ShareUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatShareUrlDialog(private val pageName: String = "") : BaseDialogFragment(), View.OnClickListener {


    private var shareBitmap: Bitmap? = null
    private var shareUrl: String = ""
    private var shareTitle: String = ""
    private var shareDesc: String = ""
    /**
     * Read once in onViewCreated, so update must run before the view is created for the tip to
     * appear.
     */
    private var bottomShareDesc = ""
    override fun onClick(v: View) {

        when (v.id) {
            R.id.ll_circle -> {
                // Built from shareUrl and shareBitmap as last set by update; if update never ran,
                // the url stays an empty string.
                wxapi.sendReq(
                    ShareUtils.getUrlShareReq(
                        ShareUtils.SHARE_TYPE.WECHAT_TIMELINE,
                        shareUrl,
                        "\u8fd9\u4e2a\u6e38\u620f\u5b9d\u5b9d\u975e\u5e38\u559c\u6b22\uff0c\u8fc7\u7a0b\u4e2d\u5341\u5206\u4e13\u6ce8",
                        "",
                        shareBitmap
                    )
                )
                BuryDataManager.getInstance().eventUb(pageName, "ClickMoments")
                // dismissAllowingStateLoss closes the dialog without throwing if the fragment
                // state was already saved.
                dismissAllowingStateLoss()
            }
            R.id.ll_session -> {
                wxapi.sendReq(
                    ShareUtils.getUrlShareReq(
                        ShareUtils.SHARE_TYPE.WECHAT_SESSION,
                        shareUrl,
                        "\u8fd9\u4e2a\u6e38\u620f\u5b9d\u5b9d\u975e\u5e38\u559c\u6b22\uff0c\u8fc7\u7a0b\u4e2d\u5341\u5206\u4e13\u6ce8",
                        "",
                        shareBitmap
                    )
                )
                BuryDataManager.getInstance().eventUb(pageName, "ClickWechat")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_wechat_share_url

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        if (params != null) {
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getScreenWidth()
            // Assigning the attributes back is what applies the new gravity and width to the
            // window.
            dialog?.window?.attributes = params
        }

        // Recorded on every resume, so coming back to this dialog logs the show event again.
        BuryDataManager.getInstance().eventUb(pageName, "ShowSharePop")
    }

    override fun getDialogStyle(): Int = STYLE_NORMAL

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ll_session).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_circle).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_invite_share_tip1).text = bottomShareDesc
    }

    fun update(bitmap: Bitmap?, title: String, desc: String, url: String, bottomShareDes: String) {
        this.shareBitmap = bitmap
        this.shareTitle = title
        this.shareDesc = desc
        this.shareUrl = url
        this.bottomShareDesc = bottomShareDes
    }

    /**
     * Created on first access, which is the first share click, so it uses the fragment's context
     * at that moment and registers the app once per dialog instance.
     */
    private val wxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
