/*
 * Shows the user's listening statistics screen. onCreate injects the presenter, attaches this
 * activity as its view and asks it for data; the presenter answers through getListenDataSuccess or
 * getListenDataFail. A successful result is kept in listenData so the share button can pass it on
 * as JSON. The boolean extra set by start decides whether the my-reading link is shown, and a
 * stored online-type preference decides whether the bottom block is shown. The presenter is
 * detached again in onDestroy.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.databinding.ActivityListenDataBinding
import com.cylebex.enlighten.mvp.contract.MyListenDataContract
import com.cylebex.enlighten.mvp.presenter.MyListenDataPresenter
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.ToastUtils
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toReadingDurationStr2
import com.cylebex.enlighten.util.toReadingDurationUnit

import javax.inject.Inject

class MyListenDataActivity : BaseActivity(), MyListenDataContract.View {

    companion object {
        /**
         * The flag is stored under "params_boolean", the same key getListenDataSuccess reads back
         * with a default of false.
         */
        fun start(context: Context, taskActivate: Boolean) {
            val intent = Intent(context, MyListenDataActivity::class.java)
            intent.putExtra("params_boolean", taskActivate)
            startActivitySafely(intent, context)
        }
    }

    @Inject
    lateinit var presenter: MyListenDataPresenter

    /**
     * Stays null until the first successful load, and onShareClick does nothing while it is null.
     */
    private var listenData: MyListenDataBean? = null

    private lateinit var binding: ActivityListenDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListenDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.StatusBarMode(this, true)
        SystemUtils.initSystemBar(binding.clTitle)
        // Injection has to come before the presenter is used on the next line, because reading the
        // lateinit field earlier throws UninitializedPropertyAccessException.
        MainApplication.getInstance().baseComponent.inject(this)
        presenter.attachView(this)
        // The request is made after attachView so the result has a view to be delivered to. Clicks
        // that arrive before the response are covered by the null check in onShareClick.
        presenter.getListenData()

        setClickListeners()
    }

    private fun onShareClick(view: View) {
        listenData?.let {
            val intent = Intent(this, ReadingShareActivity::class.java)
            // The whole bean is sent as one JSON string under "shareObj", so the receiving screen
            // must parse the same shape.
            intent.putExtra("shareObj", Gson().toJson(it))
            startActivity(intent)
        }
    }

    private fun onMyReadingClick(view: View) {
        val url = "https://app.reading-club.example/static/common-pages/#/my-read?hideTitle=true"
        SchemeJumpUtil.dealSchemeJump(this, url)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getListenDataSuccess(data: MyListenDataBean) {
        // The flag is read when the data arrives, not in onCreate; a missing extra counts as false
        // and hides the link.
        val taskActivate = intent.getBooleanExtra("params_boolean", false)

        if (taskActivate) binding.tvMyReading.visibility = View.VISIBLE else binding.tvMyReading.visibility = View.GONE

        listenData = data

        // Any type other than "upload", including null, gets the recently-listened title and icon.
        if ("upload" == data.type) {
            binding.tvTitleBookList.text = "近期上新"
            binding.tvTitleBookList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_upload_new, 0, 0, 0
            )
        } else {
            binding.tvTitleBookList.text = "最近听过的书"
            binding.tvTitleBookList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_listen_recently, 0, 0, 0
            )
        }

        // Only the first three books are shown
        data.listenHistory?.let {
            for ((index, item) in it.withIndex()) {
                // Only indexes 0 to 2 fill a slot. A list of two items fills slots 0 and 1 and
                // leaves slot 2 as the layout had it, and a null list skips the loop entirely.
                if (index > 2) break

                when (index) {
                    0 -> {
                        binding.bookView0.setImageUrl(item.cover)
                        binding.tvBookName0.text = item.name
                    }
                    1 -> {
                        binding.bookView1.setImageUrl(item.cover)
                        binding.tvBookName1.text = item.name
                    }
                    2 -> {
                        binding.bookView2.setImageUrl(item.cover)
                        binding.tvBookName2.text = item.name
                    }
                }
            }
        }

        // Each duration is shown twice: the number goes through toReadingDurationStr2, and its
        // unit goes into the matching description label through toReadingDurationUnit, both
        // computed from the same value.
        binding.tvTimeToday.text = data.readingTime.time.toReadingDurationStr2()
        binding.tvTimeTodayDesc.text = "今日听书（${data.readingTime.time.toReadingDurationUnit()}）"

        // count is shown as a plain integer in the total-days field.
        binding.tvListenTotalDays.text = data.readingTime.count.toString()


        binding.tvListenWeekTime.text = data.readingTime.weekTime.toReadingDurationStr2()
        binding.tvListenTotalTime.text = data.readingTime.totalTime.toReadingDurationStr2()


        binding.tvListenWeekTimeDesc.text = "本周听书（${data.readingTime.weekTime.toReadingDurationUnit()}）"
        binding.tvListenTotalTimeDesc.text = "累计听书（${data.readingTime.totalTime.toReadingDurationUnit()}）"

        // The bottom block is visible only when the stored type equals "paid"; any other value, or
        // null, hides it.
        if ("paid" == Preferences.getPcOnlineType()) {
            binding.clBottom.visibility = View.VISIBLE
        } else binding.clBottom.visibility = View.GONE
    }

    private fun setClickListeners() {
        binding.tvToShare.setOnClickListener { onShareClick(it) }
        binding.tvMyReading.setOnClickListener { onMyReadingClick(it) }
        binding.itvBack.setOnClickListener { onBackClick(it) }
    }

    override fun getListenDataFail(errorMsg: String?) {
        // The message is passed on unchanged and may be null.
        ToastUtils.showErrorShortMessage(errorMsg)
    }

    override fun getPageName(): String = "PCReadData"

}
