/*
 * A dimmed dialog that plays an envelope Lottie animation, with a title and content text written
 * into a bundled JSON before it plays. onCreate inflates the layout, gives the window a fixed
 * square size, shifts the container and the animation left, wires the clicks and turns off
 * cancelling. show() then starts the animation, after Dialog.show has run onCreate. The OK text
 * reports positive and a tap on the root reports negative. Both then dismiss, which hides the
 * envelope and reports the dismissal to the optional listener.
 */
package com.cylebex.enlighten.view

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.PcModalData
import com.cylebex.enlighten.interfaces.BuryDialogListener
import com.cylebex.enlighten.util.FileUtils
import kotlin.math.roundToInt

class HomeEnvelopeLottieDialog(val mContext: Activity, val pcModalData: PcModalData) :
    Dialog(mContext, R.style.CustomDialogDim) {

    /**
     * The lateinit views are assigned in onCreate. Using them before then throws.
     */
    lateinit var lottieEnvelope: LottieAnimationView
    lateinit var sclEnvelopeContainer: ShadowConstraintLayout
    lateinit var tvEnvelopeLottieOk: TextView
    lateinit var rootContainer: FrameLayout
    lateinit var tvContent: TextView
    private var buryListener: BuryDialogListener? = null

    fun setBuryListener(listener: BuryDialogListener) {
        this.buryListener = listener
    }

    private fun hideEnvelope() {
        lottieEnvelope.visibility = View.GONE
        sclEnvelopeContainer.visibility = View.GONE
        lottieEnvelope.cancelAnimation()
    }

    private fun bindClickListeners() {
        tvEnvelopeLottieOk.setOnClickListener {
            hideEnvelope()
            buryListener?.onClickPositive()
            // dismiss() runs after the click callback, so the listener gets onClickPositive or
            // onClickNegative before onDialogDismiss.
            dismiss()
        }
        rootContainer.setOnClickListener {
            hideEnvelope()
            buryListener?.onClickNegative()
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, including both click paths, after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()
        hideEnvelope()
        buryListener?.onDialogDismiss()
    }

    private fun startEnvelopeLottieAnim(title: String, content: String) {
        lottieEnvelope.visibility = View.VISIBLE
        sclEnvelopeContainer.visibility = View.VISIBLE
        lottieEnvelope.imageAssetsFolder = "json/images/"
        val envelopeJson = FileUtils.getJson(context, "json/envelope_for_pc_callback.json")
        // The {aaa} and {bbb} placeholders in the asset are replaced with the title and content,
        // ignoring case.
        val finalJson =
            envelopeJson.replace("{aaa}", title, ignoreCase = true).replace("{bbb}", content, ignoreCase = true)
        // The second argument is Lottie's composition cache key, so the final json is used as that key.
        lottieEnvelope.setAnimationFromJson(finalJson, finalJson)
        lottieEnvelope.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        lottieEnvelope.playAnimation()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_home_envelope_lottie, null)
        setContentView(view)
        val window = this.window
        // Width and height use the same dp value, so the window is square.
        val width = ScreenUtils.dp2px(666.6667f)
        val height = width
        val wl = window?.attributes
        wl?.apply {
            gravity = Gravity.CENTER
            this.width = width
            this.height = height
            window?.attributes = this
        }
        lottieEnvelope = view.findViewById(R.id.lottie_anim_envelope)
        sclEnvelopeContainer = view.findViewById(R.id.scl_envelope_container)
        tvEnvelopeLottieOk = view.findViewById(R.id.tv_lottie_envelope_ok)
        rootContainer = view.findViewById(R.id.root_container)
        // 弹窗宽度超出屏幕宽度的一半，向左偏移使内容居中
        val leftOffset: Int = -((width - ScreenUtils.getScreenWidth()) / 2f).roundToInt()
        sclEnvelopeContainer.apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                // 165dp scaled by screen width relative to 375dp, using integer division. At
                // density 3 on a 1080px screen: 495·1080/1125 = 475.
                bottomMargin = ScreenUtils.dp2px(165f) * ScreenUtils.getScreenWidth() / ScreenUtils.dp2px(375f)
                leftMargin = leftOffset
            }
        }
        lottieEnvelope.apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = leftOffset
            }
        }
        bindClickListeners()
        // Back presses and outside taps do not close the dialog, so only the two click handlers
        // can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A listener set after onCreate has run misses this show callback.
        buryListener?.onDialogShow()
    }

    override fun show() {
        super.show()
        // The animation is loaded and started again on every show.
        startEnvelopeLottieAnim(pcModalData.title, pcModalData.content)
    }
}
