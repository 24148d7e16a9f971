package com.cylebex.enlighten.view.mate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogMateCourseIntroBinding

//时光伴侣课程说明弹窗
class MateCourseIntroDialog constructor(context: Context): Dialog(context, R.style.CustomDialogDim) {

    private val binding = DialogMateCourseIntroBinding.inflate(layoutInflater)

    private fun bindClickListeners() {
        binding.tvIKnow.setOnClickListener(this::onIKnowClick)
        binding.iftClose.setOnClickListener(this::onCloseClick)
    }

    private fun onIKnowClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets the TextView scroll long content by itself, without a ScrollView parent.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Stretches the window to the full screen width and height from ScreenUtils and pins it to
        // the top, instead of the themed default size.
        window?.run {
            val layoutParams = attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ScreenUtils.getScreenHeight()
            layoutParams.gravity = Gravity.TOP
            attributes = layoutParams
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindClickListeners()
    }

    fun show(title: String?,content: String?) {
        // Writes into the binding inflated at construction, so the text is already in place when
        // onCreate attaches that same view during the first show().
        binding.tvContent.setText(content)
        binding.tvTitle.setText(title)
        show()
    }
}
