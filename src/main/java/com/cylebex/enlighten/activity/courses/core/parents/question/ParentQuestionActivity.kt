/*
 * Lets a parent type a question and submit it through an injected presenter, which answers through
 * postQuestionSuccess or postQuestionFail. onCreate inflates the binding, styles the status bar,
 * injects and attaches the presenter, and then wires the listeners. That order matters because the
 * listeners and callbacks use binding and presenter, and both are lateinit. A live counter shows
 * the trimmed length against 200. Each submit outcome is logged as an event under the page name.
 */
package com.cylebex.enlighten.activity.courses.core.parents.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.databinding.ActivityParentQuestionBinding
import com.cylebex.enlighten.mvp.contract.ParentQuestionContract
import com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import javax.inject.Inject

class ParentQuestionActivity : BaseActivity(), ParentQuestionContract.View {

    /**
     * The page name is also passed as the pageName argument of the submit-outcome events below.
     */
    override fun getPageName(): String {
        return "PCQuestion"
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ParentQuestionActivity.start without going through the
         * companion instance.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ParentQuestionActivity::class.java)
            intent.startActivitySafely(context)
        }
    }

    lateinit var binding: ActivityParentQuestionBinding

    @Inject
    lateinit var presenter: ParentQuestionPresenter

    /**
     * Only the trimmed text is checked for emptiness, but the untrimmed text is posted. For
     * example, "  hi " passes the check and is sent with its spaces.
     */
    fun onSubmitClicked(view: View) {
        binding.etQuestion.editableText.apply {
            if (this != null && this.trim().isNotEmpty()) {
                presenter.postQuestion(this.toString())
            } else {
                ToastUtils.showErrorShortMessage("输入不能为空")
            }
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun setupListeners() {
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The counter counts trimmed characters, so "  hello " shows 5/200. At 200 or more the
            // view is checked. Text that is all whitespace resets it to 0/200 and unchecked. Input
            // is not cut off here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    if (s.trim().isNotEmpty()) {
                        binding.ctvLength.text = "${s.trim().length}/200"
                        binding.ctvLength.isChecked = s.trim().length >= 200
                    } else {
                        binding.ctvLength.text = "0/200"
                        binding.ctvLength.isChecked = false
                    }
                }
            }
        })

        binding.tvSubmit.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.itvBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.clTitle)

        // Injection has to run before attachView, because presenter is lateinit and reading it
        // earlier throws.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)

        setupListeners()
    }

    /**
     * A null exception shows no error, but the Failed event is still logged.
     */
    override fun postQuestionFail(errorMsg: ApiException?) {
        errorMsg?.apply {
            showError(msg, code)
        }
        BuryDataManager.getInstance().eventUb(pageName, "ClickSubmit", "Status", "Failed")
    }

    override fun postQuestionSuccess() {
        // The result screen is started before finish, so this form leaves the stack and Back from
        // the result screen does not return to it.
        ParentQuestionResultActivity.start(this)
        BuryDataManager.getInstance().eventUb(pageName, "ClickSubmit", "Status", "Succeed")
        finish()
    }

}
