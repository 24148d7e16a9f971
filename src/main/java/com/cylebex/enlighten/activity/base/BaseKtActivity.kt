/*
 * Abstract activity base that inflates the subclass's layout, binds views with ButterKnife, then
 * calls afterViewBind; the views are unbound again in onDestroy. Each resume records a page view
 * and stamps the start time, and each pause reports the elapsed milliseconds, both under
 * getPageName(), through overridable hooks.
 */
package com.cylebex.enlighten.activity.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.cylebex.enlighten.annotation.BuryDataManager

/**
 * Activity基类
 *
 */
abstract class BaseKtActivity : AppCompatActivity() {

    var pageStartTime: Long = 0
    lateinit var unbinder: Unbinder

    abstract fun getLayoutRes(): Int
    abstract fun afterViewBind()
    abstract fun getPageName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutRes())
        unbinder = ButterKnife.bind(this)
        afterViewBind()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder.unbind()
    }

    override fun onPause() {
        super.onPause()
        // Depends on onResume having set pageStartTime; for example, resumed at 10000 and paused
        // at 13500 reports 3500.
        buryPageDuration(System.currentTimeMillis() - pageStartTime)
    }

    override fun onResume() {
        super.onResume()
        pageViewDataBury()
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * 统计页面浏览时长
     */
    open fun buryPageDuration(duration: Long) {
        BuryDataManager.getInstance().screenUb(duration, getPageName())
    }

    /**
     * 统计页面浏览事件
     */
    open fun pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName())
    }
}
