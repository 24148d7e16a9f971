/*
 * Provides a bottom sheet for stepping a pitch value one unit at a time within −12 to +12. The
 * owner seeds the value and opens the sheet with showPitch. The plus and minus buttons then change
 * the stored value, refresh the label and report each new value to OnPitchClickListener. onCreate
 * gives the content a fixed 225 dp height, expands the sheet and applies a rounded background to
 * its parent container.
 */
package com.cylebex.enlighten.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogPopPitchBinding

class PopPitchDialog(private val ac: Activity, private val onPitchClickListener: OnPitchClickListener) : BottomSheetDialog(ac, R.style.BottomSheetDialogTheme) {

    /**
     * showPitch writes to tvResult before show() runs onCreate, so the lazy binding creates the
     * views on first use and setContentView reuses the same instance.
     */
    private val binding by lazy { DialogPopPitchBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val height = ScreenUtils.dp2px(225f)
        setContentView(binding.root, ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), height))
        bindListeners()
        // After setContentView, the parent is the sheet's FrameLayout container. Posting defers
        // the background change to a later run of the message loop.
        val parent = binding.root.parent
        if (parent is FrameLayout) {
            parent.post {
                setRoundedBackground(parent)
            }
        }

        behavior.isHideable = true
        // Setting the peek height to the full content height makes the collapsed and expanded
        // positions show the same 225 dp.
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private var pitch: Int = 0


    /**
     * Positive values get an explicit sign, so 3 becomes "+3", while 0 gives "0" and −2 gives
     * "-2".
     */
    private fun formatPitch(pitch: Int) = if (pitch > 0) "+$pitch" else pitch.toString()

    /**
     * The value is stored exactly as given, and the buttons step from it. The listener is not
     * called here.
     */
    fun showPitch(pitch: Int) {
        this.pitch = pitch
        binding.tvResult.text = formatPitch(pitch)
        show()
    }

    private fun setRoundedBackground(view: View) {
        (view as FrameLayout).setBackgroundResource(R.drawable.bg_top_radius_14_white)
    }

    private fun bindListeners() {
        binding.apply {
            itvClose.setOnClickListener(this@PopPitchDialog::onCloseClick)
            btnDecrease.setOnClickListener { onDecreaseClick(it) }
            btnPlus.setOnClickListener { onIncreaseClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDecreaseClick(view: View) {
        // At −12 a tap does nothing, and the listener is not notified.
        if (pitch == -12) return
        pitch -= 1
        binding.tvResult.text = formatPitch(pitch)
        onPitchClickListener.onPitchClick(pitch)
    }

    private fun onIncreaseClick(view: View) {
        // At +12 a tap does nothing, mirroring the lower limit.
        if (pitch == 12) return
        pitch += 1
        binding.tvResult.text = formatPitch(pitch)
        onPitchClickListener.onPitchClick(pitch)
    }

    interface OnPitchClickListener {
        fun onPitchClick(pitch: Int)
    }
}
