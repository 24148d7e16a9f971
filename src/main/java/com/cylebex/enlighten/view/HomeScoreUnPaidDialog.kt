/*
 * A full-screen dimmed dialog that reuses the leads layout to show an image from imageUrl, with no
 * event tracking. onCreate sizes the window, looks up the image, close icon and root views, loads
 * the image with Glide and then binds listeners. Tapping the image follows clickUrl only when one
 * was given. The close icon, a tap on the root layout, a tap outside or the back key all dismiss
 * it.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.util.SchemeJumpUtil

class HomeScoreUnPaidDialog(val mContext: Context, val imageUrl: String, val clickUrl: String?) : Dialog(mContext, R.style.CustomDialogDim) {

    lateinit var ivLeads: ImageView
    lateinit var itvClose: IconFontTextView
    lateinit var llRoot: LinearLayout

    fun bindListeners() {
        itvClose.setOnClickListener { view ->
            dismiss()
        }
        // When clickUrl is null the tap does nothing and the dialog stays open. Dismissing happens
        // only after a jump.
        ivLeads.setOnClickListener { view ->
            clickUrl?.let {
                SchemeJumpUtil.dealSchemeJump(view.context, it)
                dismiss()
            }
        }
        // Because the window is sized to the screen, this root listener provides tap-to-dismiss
        // over the area covered by ll_root.
        llRoot.setOnClickListener { view -> dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_home_leads, null)
        setContentView(root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER//设置对话框居中
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getScreenHeight()
            window.attributes = lp
        }
        ivLeads = root.findViewById(R.id.iv_leads)
        itvClose = root.findViewById(R.id.iv_close)
        llRoot = root.findViewById(R.id.ll_root)
        // The image appears only when the load succeeds; onLoadCleared keeps the current drawable.
        Glide.with(mContext)
                .load(imageUrl)// 图片地址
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
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

}
