/*
 * A full-screen dimmed dialog that shows a banner image and reports its show, click and close
 * events to BuryDataManager under mPageName. onCreate inflates the layout, sizes the window to the
 * screen, looks up the views, starts the Glide load and then binds listeners. Tapping the image
 * opens bannerInfo.url through SchemeJumpUtil and then dismisses. Every dismissal, by either
 * button, is logged through the dismiss listener. Touches outside the window do not cancel it.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.util.SchemeJumpUtil

class HomeLeadsDialog(val mContext: Context, val mPageName: String, val bannerInfo: CommonBannerInfo) : Dialog(mContext, R.style.CustomDialogDim) {

    lateinit var ivLeads: ImageView
    lateinit var itvClose: IconFontTextView

    /**
     * Must run only after onCreate has assigned ivLeads and itvClose, because touching an
     * unassigned lateinit property throws.
     */
    fun bindListeners() {
        itvClose.setOnClickListener { view ->
            dismiss()
        }
        ivLeads.setOnClickListener { view ->
            SchemeJumpUtil.dealSchemeJump(view.context, bannerInfo.url)
            BuryDataManager.getInstance().eventUb(mPageName, "ClickPoplayer")
            dismiss()
        }
        // This fires on every dismiss, so an image tap logs "ClickPoplayer" and then
        // "ClosePoplayer".
        setOnDismissListener {
            BuryDataManager.getInstance().eventUb(mPageName, "ClosePoplayer")
        }
    }

    /**
     * The event is logged after super.show(), so each call logs "ShowPoplayer" again, including
     * when the dialog is shown a second time.
     */
    override fun show() {
        super.show()
        BuryDataManager.getInstance().eventUb(mPageName, "ShowPoplayer")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_home_leads, null)
        setContentView(root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER//设置对话框居中
            // Sizing the window to the whole screen lets the dim background and layout cover the
            // display.
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getScreenHeight()
            window.attributes = lp
        }
        ivLeads = root.findViewById(R.id.iv_leads)
        itvClose = root.findViewById(R.id.iv_close)
        // The drawable is set only once loading succeeds. Until then, or if the load fails,
        // ivLeads shows whatever the layout gives it, and onLoadCleared leaves the last image in
        // place.
        Glide.with(mContext)
                .load(bannerInfo.imageUrl) // 图片地址
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        ivLeads.setImageDrawable(resource)
                    }
                })
        bindListeners()
        setCanceledOnTouchOutside(false)
    }
}
