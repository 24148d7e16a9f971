/*
 * Shows the confirmation screen that opens after a parent question is submitted successfully. It
 * keeps no state beyond its view binding. Its only action is the back button, which closes the
 * screen. onCreate inflates and sets the binding before it styles the status bar and wires the
 * listener, because both read views from binding.
 */
package com.cylebex.enlighten.activity.courses.core.parents.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.databinding.ActivityParentsQuestionResultBinding
import com.cylebex.enlighten.util.startActivitySafely

class ParentQuestionResultActivity : BaseActivity() {

    override fun getPageName(): String {
        return ""
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ParentQuestionResultActivity.start directly. Callers
         * only need a Context, since no extras are passed.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ParentQuestionResultActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    lateinit var binding: ActivityParentsQuestionResultBinding

    fun onBackClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentsQuestionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.clTitle)

        setupListeners()
    }

    fun setupListeners() {
        // Back only finishes this screen, and the question form has already finished itself.
        binding.itvBack.setOnClickListener {
            onBackClicked(it)
        }
    }

}
